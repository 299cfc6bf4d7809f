package com.syvavia.perform.common.model;

import android.content.Intent;

/** What a screen was started with, handed to the parts that act for it. */
public class Uber {

  private final Intent intent;

  public Uber(Intent intent) {
    this.intent = intent;
  }

  public Intent getIntent() {
    return intent;
  }
}
