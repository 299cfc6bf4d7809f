/*
 * Shows a dialog that displays a verification code in the app theme color on a faintly tinted,
 * rounded background. The static create factory stores the code in the fragment's arguments, and
 * onBuildDialog reads it back while building the dialog. Instances should come from create,
 * because onBuildDialog reads the arguments without a null check.
 */
package com.syvavia.contacts.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvavia.App.SimpleEkoDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.MeasureUtil;
import com.syvavia.util.Colors;

import timber.log.Timber;

public class SmeInviteContactDialog extends SimpleEkoDialogFragment {

    // region Constant
    private static final String EXTRA_VERIFICATION_CODE = "com.ekocustom.cppc.intent.extra.verificationCode";
    // endregion

    @BindView(R.id.sme_invite_contact_network_code_textview)
    TextView networkCodeTextView;

    @Override
    protected void onBuildDialog(Bundle savedInstanceState,
                                 AlertDialog.Builder builder,
                                 LayoutInflater inflater) {
        Context context = inflater.getContext();
        // region builder view
        View smeInviteView = View.inflate(context, R.layout.view_sme_invite_contact, null);
        ButterKnife.bind(this, smeInviteView);
        // With a null listener, the OK button has no handler of its own and only closes the
        // dialog.
        builder.setTitle(R.string.contacts_invite_with_code_title)
                .setView(smeInviteView)
                .setPositiveButton(android.R.string.ok, null);
        // endregion

        String verificationCode = getArguments().getString(EXTRA_VERIFICATION_CODE);

        // region setup background
        int theme = Colors.INSTANCE.theme();
        networkCodeTextView.setText(verificationCode);
        networkCodeTextView.setTextColor(theme);

        GradientDrawable drawable = new GradientDrawable();
        // Alpha 26 out of 255 is about 10% opacity, giving a faint tint of the same color as the
        // text.
        drawable.setColor(ColorUtils.setAlphaComponent(theme, 26));
        // Converts 8 dp to pixels so the corner rounding scales with screen density.
        drawable.setCornerRadius(MeasureUtil.dpToPx(context, 8));

        networkCodeTextView.setBackground(drawable);
        // endregion
    }

    public static SmeInviteContactDialog create(String verificationCode) {
        // A null or empty code is only logged; the dialog is still created and shows blank text.
        if (TextUtils.isEmpty(verificationCode)) {
            String errorMessage = String.format("verificationCode: %s", verificationCode);
            Timber.e(new Exception(errorMessage), errorMessage);
        }

        SmeInviteContactDialog dialog = new SmeInviteContactDialog();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_VERIFICATION_CODE, verificationCode);

        // The code is kept in the arguments so it is still available when the fragment is
        // recreated.
        dialog.setArguments(bundle);

        return dialog;
    }

}
