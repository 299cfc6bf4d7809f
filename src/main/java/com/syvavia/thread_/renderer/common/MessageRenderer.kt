/*
 * The base message row: it holds an optional listener for bot actions and leaves view setup and
 * listener hooks empty for subclasses to fill.
 */
package com.syvavia.thread_.renderer.common

import android.view.View
import com.pedrogomez.renderers.Renderer

/** A chat room's message row. */
abstract class MessageRenderer : Renderer<MessageContent>() {

    var messageListener: MessageListener? = null

    override fun setUpView(rootView: View) {
    }

    override fun hookListeners(rootView: View) {
    }
}
