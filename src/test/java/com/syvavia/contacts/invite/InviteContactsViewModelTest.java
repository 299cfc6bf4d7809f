package com.syvavia.contacts.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.syvavia.config.Waits;
import com.syvavia.core.domain.url.UrlInviteWorkspace;
import com.syvavia.transport.StandInServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteContactsViewModelTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // CON-03: the invite link carries the network's company code from the server and the device language.
    @Test
    public void theInviteLinkCarriesTheCompanyCode() throws Exception {
        AtomicReference<String> code = new AtomicReference<>();
        new GetCompanyCodeUC().execute().subscribe(code::set, e -> { });
        Waits.until(() -> code.get() != null);

        AtomicReference<String> url = new AtomicReference<>();
        new InviteContactsViewModel(new UrlInviteWorkspace(), new GetCompanyCodeUC()).getInviteUrl().subscribe(url::set, e -> { });
        Waits.until(() -> url.get() != null);

        Uri link = Uri.parse(url.get());
        assertTrue(link.getPath().endsWith("/invite"));
        assertEquals(code.get(), link.getQueryParameter("code"));
        assertEquals("en", link.getQueryParameter("lang"));
    }
}
