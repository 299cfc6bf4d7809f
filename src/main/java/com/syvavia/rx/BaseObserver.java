/*
 * An RxJava 1 Observer that ignores values and completion and logs errors through Timber; override
 * only the callbacks you need.
 */
package com.syvavia.rx;

import rx.Observer;
import timber.log.Timber;

public class BaseObserver<T> implements Observer<T> {

  @Override
  public void onNext(T t) {
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    Timber.e(e);
  }
}
