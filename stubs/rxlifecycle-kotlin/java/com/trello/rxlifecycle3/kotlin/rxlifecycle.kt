// Stand-in for rxlifecycle-kotlin 3.x (com.trello.rxlifecycle3.kotlin, not served): binds a stream to
// end at the provider's given lifecycle event.
@file:JvmName("RxlifecycleKt")

package com.trello.rxlifecycle3.kotlin

import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun <T, E : Any> Observable<T>.bindUntilEvent(provider: LifecycleProvider<E>, event: E): Observable<T> =
    compose(provider.bindUntilEvent<T>(event))

fun <T, E : Any> Flowable<T>.bindUntilEvent(provider: LifecycleProvider<E>, event: E): Flowable<T> =
    compose(provider.bindUntilEvent<T>(event))

fun <T, E : Any> Single<T>.bindUntilEvent(provider: LifecycleProvider<E>, event: E): Single<T> =
    compose(provider.bindUntilEvent<T>(event))

fun <T, E : Any> Maybe<T>.bindUntilEvent(provider: LifecycleProvider<E>, event: E): Maybe<T> =
    compose(provider.bindUntilEvent<T>(event))

fun <E : Any> Completable.bindUntilEvent(provider: LifecycleProvider<E>, event: E): Completable =
    compose(provider.bindUntilEvent<Any>(event))
