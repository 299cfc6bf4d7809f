package com.syvavia.domain.message

import org.json.JSONObject

class MessageEditUC {

    /** A message's _id and its new data. */
    class Request(json: String) : JSONObject(json)
}
