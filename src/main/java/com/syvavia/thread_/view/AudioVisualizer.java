package com.syvavia.thread_.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The chat room's voice-recording level bar. */
public class AudioVisualizer extends View {
    public AudioVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
