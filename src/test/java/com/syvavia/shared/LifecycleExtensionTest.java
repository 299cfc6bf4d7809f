/*
 * Exercises FlowableExtension.untilLifecycleEnd against a hand-built provider whose lifecycle
 * events are plain strings pushed through a BehaviorSubject. Both bind methods end streams on the
 * string DESTROY, so emitting that value is how a test closes the lifecycle.
 */
package com.syvavia.shared;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import org.junit.Test;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subscribers.TestSubscriber;

/** Streams end with the lifecycle, and a new stream under the same id replaces the old one. */
public class LifecycleExtensionTest {

  /**
   * Starting at START means a subscriber sees a current event at once.
   */
  private final BehaviorSubject<String> lifecycle = BehaviorSubject.createDefault("START");

  private final LifecycleProvider<String> provider = new LifecycleProvider<String>() {
    @Override public Observable<String> lifecycle() { return lifecycle; }
    @Override public <T> LifecycleTransformer<T> bindUntilEvent(String event) { return RxLifecycle.bindUntilEvent(lifecycle, event); }
    @Override public <T> LifecycleTransformer<T> bindToLifecycle() { return RxLifecycle.bindUntilEvent(lifecycle, "DESTROY"); }
  };

  @Test
  public void sameIdReplacesThePreviousSubscription() {
    PublishProcessor<Integer> first = PublishProcessor.create();
    PublishProcessor<Integer> second = PublishProcessor.create();
    // Both streams use the id query, so subscribing the second has to cancel the first's
    // subscription.
    TestSubscriber<Integer> a = first.compose(FlowableExtension.<Integer>untilLifecycleEnd(provider, "query")).test();
    TestSubscriber<Integer> b = second.compose(FlowableExtension.<Integer>untilLifecycleEnd(provider, "query")).test();

    assertFalse(first.hasSubscribers());
    assertTrue(second.hasSubscribers());
    b.assertNotComplete();
    // The replaced stream is cancelled, not failed, so it sees no error.
    a.assertNoErrors();
  }

  @Test
  public void lifecycleEndCompletesTheStream() {
    PublishProcessor<Integer> source = PublishProcessor.create();
    // Without an id, the stream is bound only to the lifecycle.
    TestSubscriber<Integer> subscriber = source.compose(FlowableExtension.<Integer>untilLifecycleEnd(provider)).test();
    source.onNext(1);
    // DESTROY must complete the subscriber after the one value and unsubscribe from the source.
    lifecycle.onNext("DESTROY");

    subscriber.assertValues(1).assertComplete();
    assertFalse(source.hasSubscribers());
  }
}
