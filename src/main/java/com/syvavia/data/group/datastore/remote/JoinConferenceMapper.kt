/*
 * Maps the join answer to ConferenceData. roomName is optional and becomes null when absent, while
 * a missing url makes the mapping throw.
 */
package com.syvavia.data.group.datastore.remote

import com.syvavia.Models.ConferenceData
import com.google.gson.JsonObject
import io.reactivex.functions.Function

/** The room the join answer names. */
object JoinConferenceMapper : Function<JsonObject, ConferenceData> {
    override fun apply(json: JsonObject): ConferenceData =
        ConferenceData(json.get("url").asString, json.get("roomName")?.asString)
}
