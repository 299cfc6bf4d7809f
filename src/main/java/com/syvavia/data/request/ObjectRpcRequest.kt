package com.syvavia.data.request

import com.google.gson.Gson
import com.syvavia.Stream.requests.RPCAction

/** An RPC spice request whose JSON answer is read into [clazz] with [gson]. */
class ObjectRpcRequest<T : Any>(private val gson: Gson, rpcAction: RPCAction, clazz: Class<T>) : RpcRequest<T>(rpcAction, clazz) {

    override fun onPositiveResult(result: Any): T = gson.fromJson(result.toString(), clazz)
}
