package com.syvavia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.syvavia.eko.Activities.BaseActivity;

/** Base of the app's compound views, which inflate their layout into themselves. */
public abstract class BaseCustomView extends FrameLayout {

  public BaseCustomView(Context context) {
    super(context);
  }

  public BaseCustomView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Closes the hosting screen's progress dialog. */
  public void dismissProgressDialog() {
    if (getContext() instanceof BaseActivity) {
      ((BaseActivity) getContext()).dismissProgressDialog();
    }
  }
}
