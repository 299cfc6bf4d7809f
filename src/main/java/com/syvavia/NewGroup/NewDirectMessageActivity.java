package com.syvavia.NewGroup;

import com.syvavia.eko.Activities.BaseActivity;

/**
 * The direct-message starter that NewDirectMessageIntent opens while chat v2 is off.
 */
public class NewDirectMessageActivity extends BaseActivity {
}
