/*
 * Lets Java callers end a Flowable with a LifecycleProvider or with a View. The overloads that
 * take an id add the single-subscription-per-id tracking from LifecycleKt. The View overloads
 * first get the view's cached provider, then delegate to the provider overloads.
 */
package com.syvavia.rxlifecycle.extension.java;

import android.view.View;

import com.syvavia.rxlifecycle.extension.ViewKt;
import com.syvavia.rxlifecycle.extension.LifecycleKt;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.FlowableTransformer;

public final class FlowableExtension {

  private FlowableExtension() {
  }

  public static <T> FlowableTransformer<T, T> untilLifecycleEnd(LifecycleProvider<?> provider) {
    return provider.bindToLifecycle();
  }

  public static <T> FlowableTransformer<T, T> untilLifecycleEnd(LifecycleProvider<?> provider, String uniqueId) {
    // Calls the Kotlin extension as a static method with the upstream as its first argument, so a
    // new subscription under the same id cancels the previous one.
    return upstream -> LifecycleKt.untilLifecycleEnd(upstream, provider, uniqueId);
  }

  public static <T> FlowableTransformer<T, T> untilLifecycleEnd(View view) {
    // The binding ends at the view's next detach.
    return untilLifecycleEnd(ViewKt.lifecycleProviderFromView(view));
  }

  public static <T> FlowableTransformer<T, T> untilLifecycleEnd(View view, String uniqueId) {
    return untilLifecycleEnd(ViewKt.lifecycleProviderFromView(view), uniqueId);
  }
}
