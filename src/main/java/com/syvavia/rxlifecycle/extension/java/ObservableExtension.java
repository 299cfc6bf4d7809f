/*
 * Binds RxJava 1 Observables to an RxJava 2 LifecycleProvider for Java callers, either with a
 * provider or with a view's cached provider.
 */
package com.syvavia.rxlifecycle.extension.java;

import android.view.View;

import com.syvavia.rxlifecycle.extension.ViewKt;
import com.trello.rxlifecycle3.LifecycleProvider;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;
import rx.Observable;

public final class ObservableExtension {

  private ObservableExtension() {
  }

  public static <T> Observable.Transformer<T, T> untilLifecycleEnd(LifecycleProvider<?> provider) {
    // The stream is converted to RxJava 2, bound, and converted back. BUFFER keeps every item
    // through the Flowable step that the conversion back requires.
    return upstream -> RxJavaInterop.toV1Observable(
        RxJavaInterop.toV2Observable(upstream).compose(provider.<T>bindToLifecycle()), BackpressureStrategy.BUFFER);
  }

  public static <T> Observable.Transformer<T, T> untilLifecycleEnd(View view) {
    return untilLifecycleEnd(ViewKt.lifecycleProviderFromView(view));
  }
}
