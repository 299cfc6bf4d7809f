/*
 * Chat room send button that adds nothing to AppCompatImageButton except the constructor that
 * layout inflation uses.
 */
package com.syvavia.presentation.chatroom.view.sendbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** The chat room's floating send button. */
public class SendButtonView extends AppCompatImageButton {

    public SendButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
