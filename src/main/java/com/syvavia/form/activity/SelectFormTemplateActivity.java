package com.syvavia.form.activity;

import com.syvavia.eko.Activities.BaseActivity;

/** Chooses the template of a new form, opened by OpenSelectFormIntent. */
public class SelectFormTemplateActivity extends BaseActivity {
}
