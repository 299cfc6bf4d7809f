package com.syvavia.common.presenter;

import com.syvavia.eko.Activities.BaseActivity;
import com.trello.rxlifecycle3.LifecycleProvider;

import rx.functions.Action0;

/** Holds a presenter's view and the lifecycle its streams are bound to. */
public class BasePresenter<V, E> {

  private final V view;
  private final LifecycleProvider<E> lifecycleProvider;

  /** Shows the screen's progress dialog when the lifecycle is a {@link BaseActivity}; for doOnSubscribe. */
  protected final Action0 showProgressDialog = new Action0() {
    @Override
    public void call() {
      if (lifecycleProvider instanceof BaseActivity) {
        ((BaseActivity) lifecycleProvider).showProgressDialog();
      }
    }
  };

  public BasePresenter(V view, LifecycleProvider<E> lifecycleProvider) {
    this.view = view;
    this.lifecycleProvider = lifecycleProvider;
  }

  public V getView() {
    return view;
  }

  public LifecycleProvider<E> getLifecycleProvider() {
    return lifecycleProvider;
  }
}
