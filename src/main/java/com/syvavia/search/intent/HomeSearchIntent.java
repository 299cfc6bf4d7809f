package com.syvavia.search.intent;

import android.content.Context;

import com.syvavia.eko.intent.EkoIntent;
import com.syvavia.search.view.HomeSearchActivity;

/** Opens the search of the home screen. */
public class HomeSearchIntent extends EkoIntent {

  public HomeSearchIntent(Context context) {
    super(context, HomeSearchActivity.class);
  }
}
