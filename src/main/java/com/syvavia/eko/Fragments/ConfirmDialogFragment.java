package com.syvavia.eko.Fragments;

/**
 * The confirm dialog with a callback: {@code newInstance(callback, text[, confirmLabel[, cancelLabel]])}.
 * An empty cancel label leaves the dialog with the confirm button only. The callback gets true
 * for the confirm button and false for any other way the dialog closes.
 */
public class ConfirmDialogFragment extends com.syvavia.common.dialog.ConfirmDialogFragment {

  private static final String EXTRA_CANCELABLE = "com.ekocustom.cppc.intent.extra.cancelable";

  public static ConfirmDialogFragment newInstance(ConfirmDialogCallback callback, String... parts) {
    Builder builder = builder();
    if (parts.length > 0) builder.setText(parts[0]);
    if (parts.length > 1) builder.setConfirmText(parts[1]);
    if (parts.length > 2) builder.setCancelText(parts[2]);
    ConfirmDialogFragment fragment = new ConfirmDialogFragment();
    fragment.setArguments(builder.build().getArguments());
    if (callback != null) {
      fragment.result().subscribe(callback::run);
    }
    return fragment;
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
    if (getArguments() != null) {
      getArguments().putBoolean(EXTRA_CANCELABLE, cancelable);
    }
  }

  public abstract static class ConfirmDialogCallback {

    protected boolean doConfirm;

    public void run(boolean confirmed) {
      doConfirm = confirmed;
      run();
    }

    public void run() {
    }
  }
}
