package com.syvavia.data.thread.datastore.remote

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.EkoSpiceManager
import com.syvavia.Models.SharingInThreadResult
import com.syvavia.Models.ThreadDB
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.ThreadRequestAction
import com.syvavia.Stream.requests.UnlockRequestAction
import com.syvavia.common.model.ModelFilters
import com.syvavia.data.request.RpcRequest
import com.syvavia.thread_.request.GetNetworkDataLegacyUC
import com.syvavia.thread_.request.GetThreadsForSharingInRequest

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

class ThreadRemoteDataStoreImpl : ThreadRemoteDataStore {

  /**
   * Goes through the legacy network use case and converts its result with
   * ModelFilters.RX2_RESULT_1_TO_JSONOBJECT.
   */
  public override fun getById(threadId: String): Flowable<JSONObject> {
    return GetNetworkDataLegacyUC()
            .execute(ThreadDB::class.java, threadId)
            .toFlowable()
            .map(ModelFilters.RX2_RESULT_1_TO_JSONOBJECT)
  }

  override fun getById(threadId: String, imagePreviewLength: Int): Flowable<JSONObject> {
    val params = HashMap<String, Any>().apply {
      // The preview length travels under the "imageLength" key.
      put("imageLength", imagePreviewLength)
    }
    return RxEkoStream.send(ThreadRequestAction.GET_BY_ID, threadId, params)
            .map { it.result1.get() as JSONObject }
            .toFlowable()
  }

  override fun deleteDiscoverThread(threadId: String): Flowable<JSONObject> {
    // The thread id is the only request parameter. The RoboSpice result is bridged from RxJava 1
    // to RxJava 2.
    return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(RpcRequest(UnlockRequestAction.THREAD_DELETE, JSONObject::class.java).params(threadId)))
  }

  override fun syncDiscoverThreads(queryParams: Map<String, String>,
                                   optionParams: Map<String, Any>): Flowable<JSONArray> {
    // The query and option maps are passed as two separate parameters, in that order.
    return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute<JSONArray>(RpcRequest(ThreadRequestAction.QUERY_UNLOCK, JSONArray::class.java).params(queryParams, optionParams)))
  }

  override fun getThreadsForSharingIn(groupId: String, page: Int, limit: Int): Single<SharingInThreadResult> {
    return GetThreadsForSharingInRequest.create(groupId, page, limit).response()
  }

  override fun markRead(threadId: String, messageId: String): Completable {
    // Any response value is discarded; only success or failure is reported.
    return RxEkoStream.send(ThreadRequestAction.MARK_READ, threadId, messageId).ignoreElement()
  }
}
