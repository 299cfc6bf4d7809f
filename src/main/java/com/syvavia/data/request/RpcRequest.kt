/*
 * An RPC request that turns a socket callback Result into T. When the first result slot holds a
 * value, the value is handed to onPositiveResult. When the slot is empty, onEmptyResult supplies a
 * fresh instance of clazz instead. Subclasses can override either hook.
 */
package com.syvavia.data.request

import com.syvavia.Stream.requests.RPCAction
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.network.request.AbstractEkoSpiceRequest

import org.json.JSONException

open class RpcRequest<T : Any>(rpcAction: RPCAction, val clazz: Class<T>) : AbstractEkoSpiceRequest<T>(rpcAction, clazz) {

    @Throws(IllegalAccessException::class, InstantiationException::class, JSONException::class)
    override fun onResult(result: RxRpcCallback.Result): T = if (result.result1.isPresent) {
        onPositiveResult(result.result1.get())
    } else {
        onEmptyResult()
    }

    @Suppress("unused")
    @Throws(JSONException::class)
    open fun onPositiveResult(result: Any): T =
            result as T

    @Suppress("MemberVisibilityCanBePrivate")
    @Throws(IllegalAccessException::class, InstantiationException::class)
    open fun onEmptyResult(): T =
            clazz.newInstance()

}
