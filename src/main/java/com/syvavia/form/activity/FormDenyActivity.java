package com.syvavia.form.activity;

import com.syvavia.eko.Activities.BaseActivity;

/** Screen for denying a form response, opened by OpenFormDenyIntent. */
public class FormDenyActivity extends BaseActivity {
}
