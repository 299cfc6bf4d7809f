/*
 * Fetches broadcast groups over RPC and turns the returned JSON array into BroadcastGroup objects.
 * query builds the request, runs it through the spice manager and maps the JSONArray through
 * jsonArrayToBroadcastGroups, which hands each element in order to jsonToBroadcastGroup.
 */
package com.syvavia.BroadcastCompose

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.EkoSpiceManager
import com.syvavia.BroadcastCompose.model.BroadcastGroup
import com.syvavia.Stream.requests.RequestAction
import com.syvavia.data.request.RpcRequest
import org.json.JSONArray
import org.json.JSONObject
import rx.Observable

object BroadcastData {
  fun query(): Observable<List<BroadcastGroup>> {
    val spice = RpcRequest(RequestAction.GET_BROADCAST_GROUPS, JSONArray::class.java)
    return RoboSpice.with(EkoSpiceManager.get()).execute(spice).map(::jsonArrayToBroadcastGroups)
  }

  private fun jsonArrayToBroadcastGroups(jsonArray: JSONArray): List<BroadcastGroup> {
      val groups = ArrayList<BroadcastGroup>()
      for (i in 0 until jsonArray.length()) {
        val group = jsonArray.optJSONObject(i)
        groups.add(jsonToBroadcastGroup(group))
      }
      return groups
    }

  private fun jsonToBroadcastGroup(json: JSONObject): BroadcastGroup {
    val group = BroadcastGroup()
    // optString and optInt fall back to their defaults instead of throwing when a key is absent.
    group._id = json.optString("_id")
    group.name = json.optString("name")
    group.userCount = json.optInt("userCount")
    group.lastActivity = json.optString("lastActivity")
    return group
  }
}
