package com.syvavia.domain

import io.reactivex.Flowable

interface UseCase<Q, R> {

    fun execute(request: Q): Flowable<R>
}
