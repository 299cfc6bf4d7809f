package com.syvavia.Home;

import android.os.Bundle;

import com.ekocustom.cppc.R;
import com.syvavia.App.Eko;
import com.syvavia.Home.firstconnectionrequestmaker.FirstConnectionRequestMaker;
import com.syvavia.Home.firstconnectionrequestmaker.PasswordExpirationRequestMaker;
import com.syvavia.Home.firstconnectionrequestmaker.SyncCheckInSettingsRequestMaker;
import com.syvavia.checkin.usercases.CheckIOSettingsSync;
import com.syvavia.core.model.connectionstate.ConnectionState;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;

/**
 * The home screen: hosts the app's main tabs.
 */
public class HomeActivity2 extends RxAppCompatActivity {

    /** A tab's fragment that acts when its tab is chosen again; true when it handled it. */
    public interface OnTabReselectListener {
        boolean onTabReselect();
    }

    /** A tab's fragment that acts when its tab is chosen. */
    public interface OnTabSelectedListener {
        void onTabSelect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);
        List<FirstConnectionRequestMaker> makers = Arrays.asList(new PasswordExpirationRequestMaker(),
                new SyncCheckInSettingsRequestMaker(this, new CheckIOSettingsSync()));
        Eko.app().domain.getMqttStateChange().execute().filter(ConnectionState::isConnected).firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(connected -> {
                    for (FirstConnectionRequestMaker maker : makers) {
                        if (maker.shouldMakeRequest()) maker.request();
                    }
                });
    }
}
