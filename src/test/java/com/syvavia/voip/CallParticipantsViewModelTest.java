/*
 * Checks, under Robolectric with the StandInServer rule, that CallParticipantsViewModel reports
 * group g2's participants: none before a call, then the caller once another member places one.
 * Each test first registers the account and stores g2, and afterwards unregisters and clears the
 * stored calls.
 */
package com.syvavia.voip;

import static org.junit.Assert.assertEquals;

import com.syvavia.chatv2.viewmodel.CallParticipantsViewModel;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CallParticipantsViewModelTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void registered() throws Exception {
        CallPeer.registerWithGroup();
    }

    @After
    public void unregister() {
        CallPeer.unregister();
    }

    // PCR-23: the view model lists who is in a group's call; a group without a call has nobody
    @Test
    public void listsWhoIsInTheCall() throws Exception {
        CallParticipantsViewModel viewModel = new CallParticipantsViewModel();
        // blockingGet waits for the Single, so the assertion sees the finished list rather than an
        // empty placeholder.
        assertEquals(Collections.emptyList(), viewModel.getActiveParticipants("g2").blockingGet());
        try (CallPeer ann = new CallPeer("ann@example.com", "secret2")) {
            // rpc blocks for up to 10 seconds until the server acknowledges the call, and throws
            // if the server answers with an error.
            ann.rpc("voip.call", new JSONObject().put("key", "g2").put("type", "direct_chat").put("video", false));
            assertEquals(Collections.singletonList("u2"), viewModel.getActiveParticipants("g2").blockingGet());
        }
    }
}
