package com.syvavia.Group.RenovatedWorkSpace;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of the workspace screen: inflates {@link #getFragmentLayoutRes()} and binds its views; the
 * screen asks it for its title, tag and scrolling.
 */
public abstract class WSBaseFragment extends RxFragment {

  private Unbinder unbinder;
  private boolean stopped = true;

  protected abstract int getFragmentLayoutRes();

  public abstract boolean canScrollVertically(int direction);

  public abstract void onFlingOver(int y, long duration);

  public abstract String getSelfTag();

  public abstract CharSequence getTitle(Resources resources);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getFragmentLayoutRes(), container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    stopped = false;
  }

  @Override
  public void onStop() {
    stopped = true;
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /** True while the page is not started: answers that arrive then are not shown. */
  public boolean isStopped() {
    return stopped;
  }
}
