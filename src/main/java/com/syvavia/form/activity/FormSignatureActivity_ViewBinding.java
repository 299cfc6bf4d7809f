/*
 * Connects FormSignatureActivity's annotated view fields and click handlers to views under a root
 * view, and undoes that on unbind. The constructor looks up each required view by id, casts it,
 * and stores it into the activity's field. For the clear, skip and save buttons it also keeps the
 * view and attaches a debouncing listener that forwards to the matching handler. unbind nulls the
 * fields, detaches the listeners, and then delegates to the base binding.
 */
package com.syvavia.form.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.Activities.BaseActivityV2_ViewBinding;
import com.syvavia.eko.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class FormSignatureActivity_ViewBinding extends BaseActivityV2_ViewBinding {
  private FormSignatureActivity target;

  private View clearButtonView;

  private View skipButtonView;

  private View saveButtonView;

  public FormSignatureActivity_ViewBinding(FormSignatureActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public FormSignatureActivity_ViewBinding(final FormSignatureActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a wrong type throws, with the quoted field description used in the
    // message.
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clear_button, "field 'clearButton' and method 'onClickClear'");
    target.clearButton = Utils.castView(view, R.id.clear_button, "field 'clearButton'", ImageView.class);
    // The view is kept so unbind can remove its listener after the activity field is cleared.
    clearButtonView = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onClickSkip'");
    target.skipButton = Utils.castView(view, R.id.skip_button, "field 'skipButton'", LinearLayout.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onClickSave'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", LinearLayout.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    FormSignatureActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signaturePad = null;
    target.clearButton = null;
    target.skipButton = null;
    target.saveButton = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    super.unbind();
  }
}
