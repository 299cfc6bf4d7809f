package com.syvavia.ekosdk;

import static com.syvavia.ekosdk.EkoSocketTest.io;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import androidx.lifecycle.MutableLiveData;

import com.syvavia.App.Eko;
import com.syvavia.config.Waits;
import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.ekosdk.internal.api.RxSocket;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.transport.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SdkLiveTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final EkoAccount account = EkoAccount.create("u1");

    @Before
    public void signIn() {
        account.accessToken = new SocketPreferenceStore(Eko.get()).token();
        io(() -> {
            EkoDatabase.get().accountDao().insert(account);
            return true;
        });
    }

    // A03-08: source values are passed on; with no live query they are FRESH, and a missing value is NOT_EXIST.
    // (The live-query branch needs EkoSocket, a static singleton bound to the first test's server.)
    @Test
    public void valuesArePassedOnWithTheirStatus() {
        MutableLiveData<String> source = new MutableLiveData<>();
        EkoLiveData<String> live = EkoLiveData.create(source, null, null);
        live.observeForever(value -> { });
        source.setValue("cached");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cached", live.getValue());
        assertEquals(EkoLiveData.DataStatus.FRESH, live.getDataStatus().getValue());
        assertEquals(EkoLiveData.LoadingStatus.NOT_LOADING, live.getLoadingStatus().getValue());
        source.setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EkoLiveData.DataStatus.NOT_EXIST, live.getDataStatus().getValue());
    }

    // A03-20: the user's socket connects with the account's token and is closed when the account goes inactive.
    @Test
    public void theUsersSocketLivesWhileTheAccountIsActive() throws Exception {
        RxSocket rxSocket = new RxSocket("u1");
        rxSocket.init();
        RxSocket.ConnectionEvent event = rxSocket.getConnectionEvent().filter(RxSocket.ConnectionEvent::isConnected)
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        io(() -> {
            EkoDatabase.get().accountDao().deactivateAccount("u1");
            return true;
        });
        Waits.until(() -> !event.getSocket().connected());
    }

    // A03-20 rule: a new token for the account replaces its socket; the old one is closed.
    @Test
    public void aNewTokenReplacesTheSocket() throws Exception {
        RxSocket rxSocket = new RxSocket("u1");
        rxSocket.init();
        RxSocket.ConnectionEvent first = rxSocket.getConnectionEvent().filter(RxSocket.ConnectionEvent::isConnected)
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        account.accessToken = "renewed";
        io(() -> {
            EkoDatabase.get().accountDao().insert(account);
            return true;
        });
        Waits.until(() -> !first.getSocket().connected());
        RxSocket.ConnectionEvent next = rxSocket.getConnectionEvent().filter(e -> e.getSocket() != first.getSocket())
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        io(() -> {
            EkoDatabase.get().accountDao().deactivateAccount("u1");
            return true;
        });
        Waits.until(() -> !next.getSocket().connected());
    }

    // A03-22: category ids cross a parcel as given to the constructor; read statuses come from their api keys.
    @Test
    public void valueTypes() {
        EkoCategoryIds ids = new EkoCategoryIds(Arrays.asList("a", "b"));
        ids.add("c");
        Parcel parcel = Parcel.obtain();
        ids.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(new ArrayList<>(Arrays.asList("a", "b")), new ArrayList<>(EkoCategoryIds.CREATOR.createFromParcel(parcel)));
        assertEquals(EkoChannelReadStatus.READING, EkoChannelReadStatus.fromApiKey("reading"));
        assertEquals(EkoChannelReadStatus.UNKNOWN, EkoChannelReadStatus.fromApiKey(null));
    }
}
