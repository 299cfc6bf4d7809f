package com.syvavia.form.activity;

import com.syvavia.eko.Activities.BaseActivity;

/**
 * The user search that OpenSelectUserSearchIntent opens.
 */
public class FormSelectUserSearchActivity extends BaseActivity {
}
