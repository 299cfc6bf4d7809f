package com.syvavia.form.activity;

import com.syvavia.eko.Activities.BaseActivity;

/** A form tier's recipients, opened by OpenFormRecipientsDetailIntent. */
public class FormRecipientsDetailActivity extends BaseActivity {
}
