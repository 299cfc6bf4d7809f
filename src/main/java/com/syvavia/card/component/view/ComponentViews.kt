package com.syvavia.card.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** Told when an image picked for a component is ready. */
interface CardAttachmentListener

/** The text field of a text component; the one that asked for mention suggestions. */
class TextFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
