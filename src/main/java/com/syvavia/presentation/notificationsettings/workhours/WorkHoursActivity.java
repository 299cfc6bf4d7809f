package com.syvavia.presentation.notificationsettings.workhours;

import androidx.appcompat.app.ActionBar;

import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;

/** The work hours setting's screen. */
public class WorkHoursActivity extends BaseActivity {

  @Override
  protected int getActivityLayoutRes() {
    return R.layout.activity_work_hours;
  }

  @Override
  protected void setupSupportActionBar(ActionBar actionBar) {
    actionBar.setTitle(R.string.notification_work_hours);
  }
}
