package com.syvavia.form.activity;

import com.syvavia.eko.Activities.BaseActivity;

/** Form creation screen, opened by OpenFormCreateIntent. */
public class FormCreateActivity extends BaseActivity {
}
