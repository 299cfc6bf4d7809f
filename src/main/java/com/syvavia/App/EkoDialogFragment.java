/*
 * An empty abstract base that adds nothing to DialogFragment.
 */
package com.syvavia.App;

import androidx.fragment.app.DialogFragment;

public abstract class EkoDialogFragment extends DialogFragment {
}
