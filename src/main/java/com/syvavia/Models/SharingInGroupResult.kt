package com.syvavia.Models

import org.json.JSONArray

/** A page of the groups the user can share into, as the server sent them. */
class SharingInGroupResult(val groups: JSONArray)
