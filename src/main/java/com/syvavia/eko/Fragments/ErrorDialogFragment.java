/*
 * Builds error dialogs with the base dialog's builder. Every factory ends in the three-argument
 * create, which sets the message and cancelable flag and adds a title only when it is non-null.
 */
package com.syvavia.eko.Fragments;

/** The error dialog made from a title and a message. */
public class ErrorDialogFragment extends com.syvavia.common.dialog.ErrorDialogFragment {

  /**
   * Untitled and cancelable.
   */
  public static ErrorDialogFragment newInstance(String message) {
    return create(null, message, true);
  }

  public static ErrorDialogFragment create(String title, String message) {
    return create(title, message, true);
  }

  public static ErrorDialogFragment create(String title, String message, boolean cancelable) {
    Builder builder = builder().setText(message).setCancelable(cancelable);
    if (title != null) builder.setTitle(title);
    ErrorDialogFragment fragment = new ErrorDialogFragment();
    fragment.setArguments(builder.build().getArguments());
    return fragment;
  }
}
