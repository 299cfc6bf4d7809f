/*
 * Does nothing, and can be passed both where an Rx value consumer is needed and where a completion
 * action is needed.
 */
package com.syvavia.common.rx;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class EmptyConsumer<T> implements Consumer<T>, Action {

  @Override
  public void accept(T t) {
  }

  @Override
  public void run() {
  }
}
