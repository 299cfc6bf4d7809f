package com.syvavia.data.task.datastore.remote

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.EkoSpiceManager
import com.syvavia.Stream.requests.TaskRequestAction
import com.syvavia.config.EkoConfig
import com.syvavia.config.EkoFeature
import com.syvavia.data.request.RpcRequest

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Flowable

class TaskRemoteDataStoreImpl : TaskRemoteDataStore {

  val config = EkoConfig()

  override fun getUnreadCount(): Flowable<Int> {
    val request = RpcRequest(TaskRequestAction.GET_ACTIVE_COUNT, Int::class.java)
    // With the task feature disabled, no request is sent and a single zero is emitted, so callers
    // still receive and store a count.
    return if (config.isFeatureEnabled(EkoFeature.TASK)) {
      RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
              .execute(request))
    } else {
      Flowable.just(0)
    }
  }
}
