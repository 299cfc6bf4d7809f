/*
 * An RxJava consumer that ignores every item, for subscriptions needing no onNext work.
 */
package com.syvavia.extendsions.rx;

import io.reactivex.functions.Consumer;

public class BaseNextConsumer<T> implements Consumer<T> {

  @Override
  public void accept(T o) {
  }
}
