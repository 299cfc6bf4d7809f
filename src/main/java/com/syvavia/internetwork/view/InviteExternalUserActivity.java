/*
 * Lets the user invite an external user by email. The send button is enabled only while the email
 * field has text. A click builds an ExternalInvitation holding just that email and sends it
 * through SendInvitationAction with the injected domain. While the request runs, the field is
 * disabled and the button shows progress. Success clears the field and shows a toast naming the
 * address; failure shows an error dialog. Both subscriptions end with the activity's lifecycle.
 */
package com.syvavia.internetwork.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavia.api.EkoClientProperties;
import com.syvavia.common.dialog.ErrorDialogFragment;
import com.syvavia.common.error.EkoError;
import com.syvavia.common.rx.EmptyConsumer;
import com.syvavia.common.view.TintedButtonWithProgress;
import com.syvavia.core.model.external.invitation.ExternalInvitation;
import com.syvavia.core.model.external.invitation.ExternalInvitationMeta;
import com.syvavia.eko.Activities.BaseActivityV2;
import com.syvavia.eko.R;
import com.syvavia.external.ExternalInvitationDomain;
import com.syvavia.internetwork.command.SendInvitationAction;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.rxlifecycle.extension.java.SingleExtension;
import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class InviteExternalUserActivity extends BaseActivityV2 {

    @BindView(R.id.internetwork_invite_external_user_send_button)
    TintedButtonWithProgress sendButton;

    @BindView(R.id.internetwork_invite_external_user_email_edittext)
    TextInputEditText emailEditText;

    @Inject
    ExternalInvitationDomain domain;

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.internetwork_activity_invite_external_user;
    }

    @Override
    public void injectDependencies() {
        DaggerExternalInvitationActivityComponent.factory()
                .create(getApplication(), new EkoClientProperties())
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sendButton.setText(R.string.ui_inter_network_send);
    }

    @Override
    protected void setupSupportActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Subscribed again on every start, each time until lifecycle end. RxTextView emits the
        // current text on subscription, so the button state matches a field that is already
        // filled.
        RxTextView.textChanges(emailEditText)
                .toFlowable(BackpressureStrategy.BUFFER)
                .doOnNext(sequence -> {
                    sendButton.enableClick(!TextUtils.isEmpty(sequence));
                })
                .compose(FlowableExtension.untilLifecycleEnd(this))
                .subscribe();
    }

    @OnClick(R.id.internetwork_invite_external_user_send_button)
    void onSendInviteClicked() {
        // Locking the field before it is read keeps the email from changing while the request is
        // in flight.
        setSendInvite(true);

        // Captured once, so the toast names the address that was sent even though the field is
        // cleared after success.
        String email = emailEditText.getText().toString();

        // fromCallable defers building the invitation until subscription.
        Single
                .fromCallable(() -> email)
                .flatMap(theEmail -> {
                    ExternalInvitationMeta meta = new ExternalInvitationMeta();
                    meta.setEmail(theEmail);

                    ExternalInvitation externalInvitation = new ExternalInvitation();
                    externalInvitation.setMeta(meta);

                    return new SendInvitationAction().getRequest(externalInvitation, domain);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterSuccess(data -> {
                    // Runs on the main thread because of the observeOn above, as does the error
                    // step; both paths reset the field and the progress state.
                    setSendInvite(false);
                    emailEditText.setText("");
                    Toast.makeText(this, getString(R.string.ui_invitation_sent_to_x, email) ,Toast.LENGTH_LONG).show();
                })
                .doOnError(e -> {
                    setSendInvite(false);
                    // Turns any failure into a name and message for the dialog; the error still
                    // goes on to ErrorConsumer afterwards.
                    EkoError error = EkoError.fromThrowable(e);
                    ErrorDialogFragment
                            .builder()
                            .setTitle(error.getName())
                            .setText(error.getMessage())
                            .build()
                            .show(getSupportFragmentManager());
                })
                .compose(SingleExtension.untilLifecycleEnd(this))
                .subscribe(new EmptyConsumer(), new ErrorConsumer());
    }

    /**
     * true means sending, so the field is locked and progress is shown; false restores both.
     */
    private void setSendInvite(boolean bool) {
        emailEditText.setEnabled(!bool);
        sendButton.showProgress(bool);
    }
}
