/*
 * Binds the V4 dialog fragment's name field and its save and cancel buttons from an inflated view,
 * using ButterKnife's Utils.findRequiredViewAsType. That call fails if an id is absent or the view
 * has another type. The constructor fills the target's fields, and unbind nulls them and drops the
 * target, so a second unbind throws IllegalStateException. Those fields must stay visible to this
 * class in the package.
 */
package com.syvavia.Thread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.eko.R;

public class ChangeThreadNameDialogFragmentV4_ViewBinding implements Unbinder {
    private ChangeThreadNameDialogFragmentV4 target;

    @UiThread
    public ChangeThreadNameDialogFragmentV4_ViewBinding(ChangeThreadNameDialogFragmentV4 target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeThreadNameDialogFragmentV4 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.saveButton = null;
        target.cancelButton = null;
    }
}
