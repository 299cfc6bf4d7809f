package com.syvavia.Models

import org.json.JSONArray

/** The groups the user can share into whose name matches a search, as the server sent them. */
class SharingInGroupSearchResult(val groups: JSONArray)
