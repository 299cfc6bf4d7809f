/*
 * Gives Java callers the provider's lifecycle binding as a SingleTransformer, used with
 * Single.compose.
 */
package com.syvavia.rxlifecycle.extension.java;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.SingleTransformer;

public final class SingleExtension {

  private SingleExtension() {
  }

  public static <T, E> SingleTransformer<T, T> untilLifecycleEnd(LifecycleProvider<E> provider) {
    return provider.bindToLifecycle();
  }
}
