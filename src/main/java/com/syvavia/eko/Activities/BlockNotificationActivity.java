package com.syvavia.eko.Activities;

import com.syvavia.eko.R;

/** Tells the user that the system blocks the app's notifications. */
public class BlockNotificationActivity extends BaseActivity {

  @Override
  protected int getActivityLayoutRes() {
    return R.layout.activity_block_notification;
  }
}
