package com.syvavia.chatv2.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The row of a bot's quick replies above the compose bar. */
public class QuickReply extends LinearLayout {

    public QuickReply(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
