package com.syvavia.common.util

import com.syvavia.common.json.EkoGsonProvider
import org.json.JSONTokener

/** A model in the JSON form the server takes as an RPC parameter. */
object Json {
    fun newFormat(value: Any?): Any = JSONTokener(EkoGsonProvider.get().toJson(value)).nextValue()
}
