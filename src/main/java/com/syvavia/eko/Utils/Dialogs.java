/*
 * Shows a cancelable, untitled error dialog. It returns silently when there is no fragment manager
 * or its state is already saved.
 */
package com.syvavia.eko.Utils;

import androidx.fragment.app.FragmentManager;

import com.syvavia.eko.Fragments.ErrorDialogFragment;

public final class Dialogs {

  private Dialogs() {
  }

  public static void showError(FragmentManager fragmentManager, String message) {
    if (fragmentManager == null || fragmentManager.isStateSaved()) return;
    ErrorDialogFragment.newInstance(message).show(fragmentManager, ErrorDialogFragment.TAG);
  }
}
