/*
 * Gives Java callers the provider's lifecycle binding as a CompletableTransformer, used with
 * Completable.compose.
 */
package com.syvavia.rxlifecycle.extension.java;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.CompletableTransformer;

public final class CompletableExtension {

  private CompletableExtension() {
  }

  public static <E> CompletableTransformer untilLifecycleEnd(LifecycleProvider<E> provider) {
    return provider.bindToLifecycle();
  }
}
