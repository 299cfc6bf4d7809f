/*
 * Abstract FrameLayout whose three constructors only pass through to the matching FrameLayout
 * ones, so a subclass can be made in code, inflated from XML, or inflated with a default style
 * attribute.
 */
package com.syvavia.voip.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Base of the participant views. */
public abstract class VoipView extends FrameLayout {

    public VoipView(@NonNull Context context) {
        super(context);
    }

    public VoipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VoipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
