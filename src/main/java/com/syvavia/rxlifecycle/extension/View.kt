/*
 * Gives a View an Rx lifecycle built from its attach and detach callbacks.
 * lifecycleProviderFromView creates one provider per view and stores it in the view's tag, so
 * later calls reuse the same listener and subject. Streams bound through that provider end at the
 * next DETACH.
 */
package com.syvavia.rxlifecycle.extension

import android.view.View
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/** A view's attach and detach events as they come: a binding ends on a detach after it is made, not on an earlier one. */
private class ViewLifecycleProvider(view: View) : LifecycleProvider<ViewEvent>, View.OnAttachStateChangeListener {

    /**
     * A PublishSubject does not replay, which is why only events after a binding is made can end
     * it.
     */
    private val subject: PublishSubject<ViewEvent> = PublishSubject.create()

    init {
        // The listener is registered once, when the provider is built, and is never removed.
        view.addOnAttachStateChangeListener(this)
    }

    override fun onViewAttachedToWindow(v: View) = subject.onNext(ViewEvent.ATTACH)

    override fun onViewDetachedFromWindow(v: View) = subject.onNext(ViewEvent.DETACH)

    /**
     * hide() stops callers from casting back to the subject and pushing events of their own.
     */
    override fun lifecycle(): Observable<ViewEvent> = subject.hide()

    override fun <T> bindUntilEvent(event: ViewEvent): LifecycleTransformer<T> = RxLifecycle.bindUntilEvent(subject, event)

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycle.bindUntilEvent(subject, ViewEvent.DETACH)
}

fun lifecycleProviderFromView(view: View): LifecycleProvider<ViewEvent> {
    val key = com.syvavia.eko.R.id.view_lifecycle_provider
    // A view without a provider gets a new one stored under the tag, so each view has exactly one
    // listener.
    @Suppress("UNCHECKED_CAST")
    return view.getTag(key) as? LifecycleProvider<ViewEvent> ?: ViewLifecycleProvider(view).also { view.setTag(key, it) }
}

fun <T> Single<T>.untilLifecycleEnd(view: View): Single<T> = compose(lifecycleProviderFromView(view).bindToLifecycle<T>())
