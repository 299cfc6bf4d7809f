package com.syvavia.domain.message

import org.json.JSONObject

class MessageCreateUC {

    /** A message to send, in the server's message JSON form with the client's _id. */
    class Request(json: String) : JSONObject(json)

    /** The server's answer: the stored message as JSON text. */
    class Response(val body: String)
}
