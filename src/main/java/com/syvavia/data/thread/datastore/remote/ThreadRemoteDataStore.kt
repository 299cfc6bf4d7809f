package com.syvavia.data.thread.datastore.remote

import com.syvavia.Models.SharingInThreadResult
import com.syvavia.data.UniqueRemoteDataStore

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import org.json.JSONArray
import org.json.JSONObject

interface ThreadRemoteDataStore : UniqueRemoteDataStore {

  /**
   * Like fetching by id, but also passes imagePreviewLength to the server for image previews.
   */
  fun getById(threadId: String, imagePreviewLength: Int): Flowable<JSONObject>
  fun deleteDiscoverThread(threadId: String): Flowable<JSONObject>
  /**
   * Query parameters select threads, and option parameters travel alongside them.
   */
  fun syncDiscoverThreads(queryParams: Map<String, String>, optionParams: Map<String, Any>): Flowable<JSONArray>
  fun getThreadsForSharingIn(groupId: String, page: Int, limit: Int): Single<SharingInThreadResult>
  fun markRead(threadId: String, messageId: String): Completable
}
