package com.syvavia.eko.Activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** A {@link BaseActivity} whose dependencies are injected before anything else in onCreate. */
public abstract class BaseActivityV2 extends BaseActivity {

  public void injectDependencies() {
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    injectDependencies();
    super.onCreate(savedInstanceState);
  }
}
