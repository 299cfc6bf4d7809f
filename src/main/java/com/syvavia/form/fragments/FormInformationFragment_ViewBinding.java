/*
 * Binds a FormInformationFragment's preview view and loading screen from its root view, and clears
 * both again on unbind.
 */
package com.syvavia.form.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.syvavia.form.views.FormPreviewView;

public class FormInformationFragment_ViewBinding implements Unbinder {
  private FormInformationFragment target;

  public FormInformationFragment_ViewBinding(FormInformationFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or of another type.
    target.formPreviewView = Utils.findRequiredViewAsType(source, R.id.form_information, "field 'formPreviewView'", FormPreviewView.class);
    target.loadingScreen = Utils.findRequiredViewAsType(source, R.id.loading_screen, "field 'loadingScreen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FormInformationFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formPreviewView = null;
    target.loadingScreen = null;
  }
}
