/*
 * An error callback for subscribe that logs the throwable with Timber and swallows it.
 */
package com.syvavia.rx;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public class ErrorConsumer implements Consumer<Throwable> {

  @Override
  public void accept(Throwable throwable) throws Exception {
    Timber.e(throwable);
  }
}
