/*
 * Binds Rx streams to a LifecycleProvider and keeps at most one live subscription for each id.
 * replace puts the new entry under the map's lock and cancels the entry it displaced outside that
 * lock. remove forgets an entry without cancelling it. Only the Flowable untilLifecycleEnd
 * registers subscriptions; it builds its key from the id and the provider's identity, so the same
 * id used under two providers does not collide. allowEmpty and allowInComplete turn lifecycle
 * cancellation into a normal end.
 */
package com.syvavia.rxlifecycle.extension

import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.reactivestreams.Subscription
import java.util.concurrent.CancellationException

private val flowableSubscriptions = HashMap<String, Subscription>()
private val singleDisposables = HashMap<String, Disposable>()
private val completableDisposables = HashMap<String, Disposable>()

private fun <T> replace(map: HashMap<String, T>, uniqueId: String?, value: T, cancel: (T) -> Unit) {
    // A null id means the stream is not tracked, so it can never be cancelled by a later one.
    if (uniqueId == null) return
    val previous = synchronized(map) { map.put(uniqueId, value) }
    // The identity check keeps a subscription registered twice from cancelling itself.
    if (previous != null && previous !== value) cancel(previous)
}

/**
 * The entry is dropped without being cancelled, for streams that already ended.
 */
private fun <T> remove(map: HashMap<String, T>, uniqueId: String?) {
    if (uniqueId == null) return
    synchronized(map) { map.remove(uniqueId) }
}

/** Keeps one live subscription per id: a new one under the same id cancels the previous one. */
fun manageFlowableSubscriptions(subscription: Subscription, uniqueId: String?) =
        replace(flowableSubscriptions, uniqueId, subscription) { it.cancel() }

fun removeFlowableSubscription(uniqueId: String?) = remove(flowableSubscriptions, uniqueId)

fun manageSingleDisposables(disposable: Disposable, uniqueId: String?) =
        replace(singleDisposables, uniqueId, disposable) { it.dispose() }

fun removeSingleDisposable(uniqueId: String?) = remove(singleDisposables, uniqueId)

fun manageCompletableDisposables(disposable: Disposable, uniqueId: String?) =
        replace(completableDisposables, uniqueId, disposable) { it.dispose() }

fun removeCompletableDisposable(uniqueId: String?) = remove(completableDisposables, uniqueId)

fun <T> Flowable<T>.untilLifecycleEnd(provider: LifecycleProvider<*>, uniqueId: String? = null): Flowable<T> {
    // Example: id "feed" with a provider whose identity hash is 42 gives the key "feed@42". A null
    // id gives a null key, so nothing is tracked.
    val key = uniqueId?.let { "$it@${System.identityHashCode(provider)}" }
    // Cancel and terminate both clear the key, so an ended stream does not stay in the map.
    return compose(provider.bindToLifecycle<T>())
            .doOnSubscribe { manageFlowableSubscriptions(it, key) }
            .doOnCancel { removeFlowableSubscription(key) }
            .doOnTerminate { removeFlowableSubscription(key) }
}

fun <T> Single<T>.untilLifecycleEnd(provider: LifecycleProvider<*>): Single<T> = compose(provider.bindToLifecycle<T>())

fun Completable.untilLifecycleEnd(provider: LifecycleProvider<*>): Completable = compose(provider.bindToLifecycle<Any>())

/** A Single cut by the lifecycle ends without a value instead of with a CancellationException. */
fun <T> Single<T>.allowEmpty(): Maybe<T> = toMaybe().onErrorComplete { it is CancellationException }

/** A Completable cut by the lifecycle completes instead of failing with a CancellationException. */
fun Completable.allowInComplete(): Completable = onErrorComplete { it is CancellationException }
