/*
 * An RxJava 2 SingleObserver that keeps no Disposable, ignores the success value and logs errors
 * with Timber.
 */
package com.syvavia.rx;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class BaseSingleObserver<T> implements SingleObserver<T> {

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onSuccess(T t) {
  }

  @Override
  public void onError(Throwable e) {
    Timber.e(e);
  }
}
