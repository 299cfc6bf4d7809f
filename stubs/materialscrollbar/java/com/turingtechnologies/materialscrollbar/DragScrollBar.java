// Stand-in for materialscrollbar's com.turingtechnologies.materialscrollbar.DragScrollBar (not
// served): a plain layout in the place the scroll bar takes.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DragScrollBar extends RelativeLayout {

    public DragScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
