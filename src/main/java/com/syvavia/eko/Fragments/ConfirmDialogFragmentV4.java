package com.syvavia.eko.Fragments;

import android.text.TextUtils;

/**
 * The confirm dialog whose text is the given parts, one a line. The callback gets true for the
 * confirm button and false for any other way the dialog closes.
 */
public class ConfirmDialogFragmentV4 extends com.syvavia.common.dialog.ConfirmDialogFragment {

  public static ConfirmDialogFragmentV4 newInstance(ConfirmDialogCallback callback, String... parts) {
    ConfirmDialogFragmentV4 fragment = new ConfirmDialogFragmentV4();
    fragment.setArguments(builder().setText(TextUtils.join("\n", parts)).build().getArguments());
    if (callback != null) {
      fragment.result().subscribe(callback::run);
    }
    return fragment;
  }

  public interface ConfirmDialogCallback {
    void run(boolean confirmed);
  }
}
