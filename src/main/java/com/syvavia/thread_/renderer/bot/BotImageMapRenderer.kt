/*
 * Renders a received bot image-map message. It inflates its layout, loads the bitmap at the bot
 * metadata's base URL, and only once that load succeeds shows the bitmap and installs a touch
 * listener on the image. The listener turns a finger lift into a point on the image map's base
 * size, walks the bot actions from last to first, and sends the first one whose area reports an
 * overlap to messageListener as a typed BotMessageAction. If loading fails, the error callback
 * does nothing, so no touch handling is set up.
 */
package com.syvavia.thread_.renderer.bot

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.syvavia.eko.R
import com.syvavia.rxlifecycle.extension.untilLifecycleEnd
import com.syvavia.service.image.loader.ImageLoader
import com.syvavia.thread_.model.MetaDB
import com.syvavia.thread_.renderer.common.ReceivedMessageRenderer
import com.makeramen.roundedimageview.RoundedImageView

import kotlin.math.roundToInt

class BotImageMapRenderer : ReceivedMessageRenderer() {

    override fun inflate(inflater: LayoutInflater?, parent: ViewGroup?): View {
        // attachToRoot is false, so the parent only supplies layout parameters; a null inflater
        // throws.
        return inflater!!.inflate(R.layout.message_bot_image_map, parent, false)
    }

    override fun render() {
        super.render()

        // This throws if the message has no meta, and botMeta is likewise forced non-null on the
        // next call.
        val meta = content.message.meta!!

        ImageLoader.of(context).loadBitmap(meta.botMeta!!.baseUrl)
                .intoSingle()
                .doOnSuccess {
                    rootView.findViewById<RoundedImageView>(R.id.image).setImageBitmap(it)
                    // The listener is installed only after the bitmap is set, so taps are mapped
                    // only once the image is shown.
                    interceptOnTouchListener(meta)
                }
                .untilLifecycleEnd(rootView)
                .subscribe({ }, { })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun interceptOnTouchListener(meta: MetaDB) {
        rootView.findViewById<RoundedImageView>(R.id.image).setOnTouchListener { _, event ->
            when (event.action) {
                // Consuming DOWN is what makes Android deliver the later UP of the same gesture to
                // this listener.
                MotionEvent.ACTION_DOWN -> return@setOnTouchListener true

                MotionEvent.ACTION_UP -> {
                    if (messageListener != null) {
                        // map the touch point onto the image map's base size
                        val widthRatio = event.x.toInt() / rootView.measuredWidth.toFloat()
                        val heightRatio = event.y.toInt() / rootView.measuredHeight.toFloat()
                        // A missing baseSize makes the factor 0, so every tap maps to 0 on that
                        // axis.
                        val imageX = (widthRatio * (meta.botMeta!!.baseSize?.width ?: 0)).roundToInt()
                        val imageY = (heightRatio * (meta.botMeta!!.baseSize?.height ?: 0)).roundToInt()

                        // Because the scan stops at the first hit, scanning in reverse means later
                        // actions take precedence where areas overlap.
                        meta.botMeta!!
                                .actions
                                ?.reversed()
                                ?.forEach {
                                    val area = it.area

                                    // A null area, or a null result, counts as a miss.
                                    if (area?.overlaps(imageX, imageY) == true) {
                                        // Types are matched by their apiKey; an unknown type
                                        // dispatches nothing but still ends the scan below.
                                        when (it.type) {
                                            BotMessageAction.Type.URL.apiKey -> {
                                                // Each branch dispatches only when its required
                                                // field is non-null; otherwise the hit is consumed
                                                // without any dispatch.
                                                it.linkUri?.also { uri ->
                                                    messageListener?.onMessageActionSelected(BotMessageAction.Url(linkUri = uri))
                                                }
                                            }
                                            BotMessageAction.Type.MESSAGE.apiKey -> {
                                                it.text?.also { text ->
                                                    messageListener?.onMessageActionSelected(BotMessageAction.Message(text = text))
                                                }
                                            }
                                            BotMessageAction.Type.POSTBACK.apiKey -> {
                                                // A missing displayText or text falls back to an
                                                // empty string instead of blocking the postback.
                                                it.data?.also { data ->
                                                    messageListener?.onMessageActionSelected(BotMessageAction
                                                            .PostBack(data = data)
                                                            .displayText(it.displayText ?: "")
                                                            .text(it.text ?: ""))
                                                }
                                            }
                                            BotMessageAction.Type.WORKFLOW.apiKey -> {
                                                it.workflowId?.also { id ->
                                                    messageListener?.onMessageActionSelected(
                                                            BotMessageAction.Workflow(workflowId = id))
                                                }
                                            }
                                            BotMessageAction.Type.WORKFLOWS.apiKey -> {
                                                it.status?.also { status ->
                                                    messageListener?.onMessageActionSelected(BotMessageAction.
                                                            Workflows(status = status))
                                                }
                                            }
                                            BotMessageAction.Type.WORKFLOW_TEMPLATE.apiKey -> {
                                                it.templateId?.also { templateId ->
                                                    messageListener?.onMessageActionSelected(BotMessageAction
                                                            .WorkflowTemplate(templateId = templateId))
                                                }
                                            }
                                            BotMessageAction.Type.LIBRARY.apiKey -> {
                                                it.url?.also { url ->
                                                    messageListener?.onMessageActionSelected(BotMessageAction
                                                            .Library(url = url))
                                                }
                                            }
                                            BotMessageAction.Type.UNIVERSAL_LINK.apiKey -> {
                                                it.url?.also { url ->
                                                    messageListener?.onMessageActionSelected(BotMessageAction
                                                            .UniversalLink(url = url))
                                                }
                                            }

                                        }
                                        // This is a non-local return out of the inline forEach, so
                                        // no further areas are checked.
                                        return@setOnTouchListener true
                                    }
                                }
                    }

                    // UP is consumed even with no listener or no matching area.
                    return@setOnTouchListener true
                }
            }

            // Other actions, such as MOVE or CANCEL, are left unhandled.
            return@setOnTouchListener false
        }
    }

    override fun hideSender() {
        // GONE removes the views from layout entirely rather than leaving blank space.
        avatar.visibility = View.GONE
        nameContainer.visibility = View.GONE
    }
}
