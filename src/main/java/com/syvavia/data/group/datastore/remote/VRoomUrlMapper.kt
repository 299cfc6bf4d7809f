/*
 * Builds ConferenceData from the answer's url alone, with no room name; a missing url makes it
 * throw.
 */
package com.syvavia.data.group.datastore.remote

import com.syvavia.Models.ConferenceData
import com.google.gson.JsonObject
import io.reactivex.functions.Function

/** The room address the answer gives. */
object VRoomUrlMapper : Function<JsonObject, ConferenceData> {
    override fun apply(json: JsonObject): ConferenceData = ConferenceData(json.get("url").asString, null)
}
