package com.syvavia.Models

import org.json.JSONArray

/** A page of a group's threads the user can share into, as the server sent them. */
class SharingInThreadResult(val threads: JSONArray)
