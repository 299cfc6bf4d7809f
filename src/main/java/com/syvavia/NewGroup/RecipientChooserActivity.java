package com.syvavia.NewGroup;

import com.syvavia.eko.Activities.BaseActivity;

/**
 * The recipient chooser that OpenRecipientChooserIntent opens.
 */
public class RecipientChooserActivity extends BaseActivity {
}
