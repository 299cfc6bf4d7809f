/*
 * Makes the #tags of an editable text tappable. HashTagHelper, built through Creator, swaps the
 * text's clickable spans for one per tag, and the LinkMovementMethod from CardsLinkMovementMethod
 * must be set on the view for taps to reach them.
 */
package com.syvavia.card.util.hashtag

import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText

/** Lets the hashtag spans of a card's text be tapped. */
object CardsLinkMovementMethod {
    @JvmStatic
    fun getInstance(): MovementMethod = LinkMovementMethod.getInstance()
}

/** Colours each #tag of a text field and reports taps on it. */
class HashTagHelper private constructor(private val themeColor: Int, private val highlightColor: Int, private val listener: OnHashTagClickListener) {

    fun interface OnHashTagClickListener {
        fun onHashTagClicked(hashTag: String)
    }

    fun handle(editText: EditText) {
        editText.highlightColor = highlightColor
        val text = editText.text as Spannable
        // Removing every ClickableSpan first keeps repeated calls from stacking spans; it also
        // drops clickable spans added elsewhere.
        text.getSpans(0, text.length, ClickableSpan::class.java).forEach { text.removeSpan(it) }
        Regex("#(\\w+)").findAll(text).forEach { match ->
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onHashTagClicked(match.groupValues[1])
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = themeColor
                }
            }, match.range.first, match.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    object Creator {
        @JvmStatic
        fun create(themeColor: Int, highlightColor: Int, listener: OnHashTagClickListener) = HashTagHelper(themeColor, highlightColor, listener)
    }
}
