package com.syvavia.search.view;

import androidx.appcompat.app.ActionBar;

import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;

/** The home screen's search. */
public class HomeSearchActivity extends BaseActivity {

  @Override
  protected int getActivityLayoutRes() {
    return R.layout.activity_home_search;
  }

  @Override
  protected void setupSupportActionBar(ActionBar actionBar) {
    actionBar.setTitle(R.string.general_search);
  }
}
