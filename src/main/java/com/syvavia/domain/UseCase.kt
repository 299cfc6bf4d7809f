package com.syvavia.domain

import io.reactivex.Flowable

interface UseCase<Q, R> {

    fun execute(request: Q): Flowable<R>

    /** The marker of a use case's result type. */
    interface Result
}
