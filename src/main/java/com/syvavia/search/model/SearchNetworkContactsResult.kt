package com.syvavia.search.model

import com.google.gson.JsonArray

/** One page of the network contacts matching a search, and how many match in all. */
class SearchNetworkContactsResult(val totalMatching: Int, val data: JsonArray)
