/*
 * Binds one ExternalInvitation row. render resolves the user to show, or builds a placeholder from
 * the invitation email, then draws the avatar and lets a subclass draw status details. It then
 * fills up to two action buttons. These buttons map to the first and second entries of the action
 * list that InvitationStatus derives from the invitation. Clicks on either button, and a long
 * press on a non-pending row, all end in onActionClick. Subclasses supply the user lookup and
 * decide, per status, whether the action area is visible.
 */
package com.syvavia.internetwork.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavia.Models.UserDB;
import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.common.rx.EmptyConsumer;
import com.syvavia.core.model.external.invitation.ExternalInvitation;
import com.syvavia.eko.R;
import com.syvavia.external.ExternalInvitationDomain;
import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.syvavia.internetwork.command.DeleteInvitationAction;
import com.syvavia.internetwork.command.InvitationAction;
import com.syvavia.internetwork.model.InvitationStatus;
import com.syvavia.internetwork.view.InterNetwork;
import com.syvavia.rx.ErrorConsumer;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import timber.log.Timber;

public abstract class InvitationRenderer extends BaseRenderer<ExternalInvitation> {

    /**
     * Handed to each action's getRequest together with the invitation.
     */
    private ExternalInvitationDomain domain;

    @BindView(R.id.internetwork_inviter_avatarview)
    AvatarView avatarView;

    @BindView(R.id.internetwork_invitation_action_view)
    View actionView;

    @BindView(R.id.internetwork_invitation_positive_action_button)
    MaterialButton positiveButton;

    @BindView(R.id.internetwork_invitation_negative_action_button)
    MaterialButton negativeButton;


    public InvitationRenderer(ExternalInvitationDomain domain) {
        super();
        this.domain = domain;
    }

    @Override
    public final void render() {
        Context context = getContext();

        ExternalInvitation externalInvitation = getContent();

        UserDB userDB = getCorrespondingUser(externalInvitation);

        if(userDB == null) {
            String email = externalInvitation.getMeta().getEmail();

            userDB = new UserDB();
            userDB.setEmail(email);
            userDB.setFirstname(email);
        }

        renderUserAvatar(userDB);

        render(context, externalInvitation, userDB);

        InvitationStatus status = InvitationStatus.fromInvitation(externalInvitation);

        boolean shouldShowAction = shouldShowAction(status);
        actionView.setVisibility(shouldShowAction ? View.VISIBLE : View.GONE);

        // Buttons are filled only when the area is visible; a hidden action area keeps whatever
        // text it last had.
        if (shouldShowAction) {
            renderAction(getPositiveAction(), positiveButton);
            renderAction(getNegativeAction(), negativeButton);
        }

        // status is captured at render time, and only non-pending invitations get the delete
        // action. The listener returns true in every case, so the long press is consumed even when
        // nothing is deleted.
        getRootView().setOnLongClickListener(v -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!InvitationStatus.isPending(status) && fragmentManager != null) {
                onActionClick(externalInvitation, new DeleteInvitationAction());
            }
            return true;
        });
    }

    protected void renderUserAvatar(UserDB userDB) {
        avatarView.withContact(userDB);
    }

    /**
     * @return the user the invitation refers to, or null if there is none
     */
    abstract protected UserDB getCorrespondingUser(ExternalInvitation externalInvitation);

    /**
     * render how invitation status will be displayed
     */
    protected void render(Context context, ExternalInvitation externalInvitation, UserDB userDB) {
    }

    /**
     * @param status status of invitation
     * @return true to show action or vice versa
     */
    abstract protected boolean shouldShowAction(InvitationStatus status);

    /**
     * With no action, the button gets the empty string and the remove-contact color; a status with
     * a single action leaves the negative button blank this way.
     */
    private void renderAction(final InvitationAction action, Button button) {
        @StringRes int textRes = R.string.empty;
        @ColorRes int colorRes = R.color.inter_network_remove_contact;

        if (action != null) {
            textRes = action.getActionText();
            colorRes = action.getActionTextColor();
        }
        button.setText(textRes);
        button.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    @OnClick(R.id.internetwork_invitation_positive_action_button)
    final void onPositiveActionClick() {
        InvitationAction action = getPositiveAction();
        if (action != null) {
            onActionClick(getContent(), action);
        } else {
            String msg = String.format(
                    "InvitationAction for status: %s doesn't have positive action: %s",
                    InvitationStatus.fromInvitation(getContent()),
                    getAvailableActions()
            );
            // A click on a button that has no action sends no request; it only logs the status and
            // its action list.
            Timber.e(new IndexOutOfBoundsException(msg));
        }
    }

    @OnClick(R.id.internetwork_invitation_negative_action_button)
    final void onNegativeActionClick() {
        InvitationAction action = getNegativeAction();
        if (action != null) {
            onActionClick(getContent(), action);
        } else {
            String msg = String.format(
                    "InvitationAction for status: %s doesn't have negative action: %s",
                    InvitationStatus.fromInvitation(getContent()),
                    getAvailableActions()
            );
            Timber.e(new IndexOutOfBoundsException(msg));
        }
    }

    /**
     * Positive is index 0 of the status actions; with an empty list it is null.
     */
    private InvitationAction getPositiveAction() {
        List<InvitationAction> actions = getAvailableActions();
        return !actions.isEmpty() ? actions.get(0) : null;
    }

    private InvitationAction getNegativeAction() {
        List<InvitationAction> actions = getAvailableActions();
        // Negative needs at least two actions: a list of size 1 gives null, and a list of size 2
        // gives its second entry.
        return actions.size() > 1 ? actions.get(1) : null;
    }

    /**
     * Recomputed on each call from the current content, so the click handlers see the status of
     * the invitation bound at click time, not at render.
     */
    private List<InvitationAction> getAvailableActions() {
        return InvitationStatus.fromInvitation(getContent()).getActions();
    }

    /**
     * handle interaction with invitation
     */
    private void onActionClick(ExternalInvitation externalInvitation, InvitationAction action) {
        // The action's request runs once for each item that InterNetwork.onInvitationActionClick
        // emits for this action; errors show a dialog and then reach ErrorConsumer.
        InterNetwork
                .onInvitationActionClick(getContext(), getSupportFragmentManager(), action)
                .flatMapSingle(ignore -> action.getRequest(externalInvitation, domain))
                .doOnError(onErrorShowDialog())
                .subscribe(new EmptyConsumer(), new ErrorConsumer());
    }

}
