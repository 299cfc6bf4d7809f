/*
 * An RxJava error consumer that logs each Throwable it receives through Timber at error level.
 */
package com.syvavia.extendsions.rx;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public class BaseErrorConsumer implements Consumer<Throwable> {

  @Override
  public void accept(Throwable throwable) {
    Timber.e(throwable);
  }
}
