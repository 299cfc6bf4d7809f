package com.syvavia.internetwork.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.config.Waits;
import com.syvavia.core.model.external.invitation.ExternalInvitation;
import com.syvavia.core.model.external.invitation.ExternalInvitationMeta;
import com.syvavia.eko.R;
import com.syvavia.external.ExternalInvitationDomain;
import com.syvavia.transport.StandInServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExternalUserInvitationListActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildCount();
    }

    // INT-02: the sent tab lists the invitations the user sent; a pending one shows no actions.
    @Test
    public void sentInvitationsAreListed() throws Exception {
        ExternalInvitationMeta meta = new ExternalInvitationMeta();
        meta.setEmail("guest@example.org");
        ExternalInvitation invitation = new ExternalInvitation();
        invitation.setMeta(meta);
        AtomicReference<ExternalInvitation> sent = new AtomicReference<>();
        new ExternalInvitationDomain().send(invitation).subscribe(sent::set, e -> { });
        Waits.until(() -> sent.get() != null);

        ExternalUserInvitationListActivity activity = Robolectric.buildActivity(ExternalUserInvitationListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.internetwork_invitation_recycler_view);
        Waits.until(() -> rows(list) == 1);

        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.internetwork_invitation_action_view).getVisibility());
    }
}
