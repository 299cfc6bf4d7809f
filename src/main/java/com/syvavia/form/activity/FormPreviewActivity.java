package com.syvavia.form.activity;

import com.syvavia.eko.Activities.BaseActivity;

/** Form preview screen, opened by OpenFormPreviewIntent. */
public class FormPreviewActivity extends BaseActivity {
}
