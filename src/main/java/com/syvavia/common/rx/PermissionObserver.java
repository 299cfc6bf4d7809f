/*
 * Turns a permission request's boolean answer into a callback. A granted answer runs the
 * subclass's onGrant, and a denial shows a long snackbar on the given view.
 */
package com.syvavia.common.rx;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.syvavia.eko.R;
import com.syvavia.rx.BaseObserver;

public abstract class PermissionObserver extends BaseObserver<Boolean> {

  private final Context context;
  private final View view;

  public PermissionObserver(Context context, View view) {
    this.context = context;
    this.view = view;
  }

  public abstract void onGrant();

  @Override
  public void onNext(Boolean granted) {
    // Boolean.TRUE.equals treats a null answer as a denial. When the view is null, a denial is
    // silent.
    if (Boolean.TRUE.equals(granted)) {
      onGrant();
    } else if (view != null) {
      Snackbar.make(view, context.getString(R.string.general_permission_denied), Snackbar.LENGTH_LONG).show();
    }
  }
}
