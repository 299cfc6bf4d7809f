/*
 * Draws one of five circle or border icons, chosen once in init from the first styleable attribute
 * and built by CustomNetworkAssetCreator. setStateAndDrawable sets both the state and the
 * drawable, while setState changes only the state used by onDraw. A plus is the minus circle with
 * an inset line stroke drawn over it, turned 90 degrees about the drawable's centre. onSizeChanged
 * gives both drawables the padded view area as bounds. In edit mode init returns before creating
 * anything, so sizing and drawing also return early.
 */
package com.syvavia.eko.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.syvavia.eko.R;
import com.syvavia.eko.Utils.CustomNetworkAssetCreator;
import com.syvavia.eko.Utils.Utilities;
import com.syvavia.util.Colors;

public class IconImageView extends View {
    /**
     * These int codes are the states; the string constants paired with them are the matching
     * values of the layout attribute.
     */
    public static final int PLUS_ICON = 0;
    private static final String PLUS = "plus";
    public static final int MINUS_ICON = 1;
    private static final String MINUS = "minus";
    public static final int SELECTED_ICON = 2;
    private static final String SELECTED = "selected";
    public static final int UNSELECTED_ICON = 3;
    private static final String UNSELECTED = "unselected";
    public static final int TOP_BOTTOM_BORDER = 4;
    private static final String BORDER = "border";

    private Drawable drawable;
    private int state;
    private InsetDrawable plusStroke;

    public IconImageView(Context context) {
        super(context);
        init(null);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Must run before any sizing or drawing, because it creates the drawable and the stroke that
     * onSizeChanged and onDraw use without null checks.
     */
    public void init(AttributeSet attrs) {
        if(isInEditMode()) return;

        if(attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.IconImageView);
            // Index 0 reads the first attribute of the IconImageView styleable. When it is absent,
            // the view falls back to minus, the same default used when no attributes are given.
            String type = array.getString(0);
            if(type == null) type = MINUS;
            switch (type) {
                case PLUS:
                    setStateAndDrawable(PLUS_ICON);
                    break;
                case MINUS:
                    setStateAndDrawable(MINUS_ICON);
                    break;
                case SELECTED:
                    setStateAndDrawable(SELECTED_ICON);
                    break;
                case UNSELECTED:
                    setStateAndDrawable(UNSELECTED_ICON);
                    break;
                case BORDER:
                    setStateAndDrawable(TOP_BOTTOM_BORDER);
                    break;
            }
            array.recycle();
        } else {
            setStateAndDrawable(MINUS_ICON);
        }

        // A line stroke drawn rotated over the minus circle to form a plus
        GradientDrawable plusDrawable = new GradientDrawable();
        plusDrawable.setShape(GradientDrawable.LINE);
        plusDrawable.setStroke(Utilities.dp(2, getContext()), Colors.INSTANCE.action());
        plusStroke = new InsetDrawable(plusDrawable, Utilities.dp(7, getContext()));

    }

    /**
     * Changes only the state, not the drawable chosen in init. A view made as minus that is set to
     * PLUS_ICON gains the plus stroke, since both states use the same minus circle.
     */
    public void setState(int state){
        this.state = state;
        invalidate();
    }
    
    private void setStateAndDrawable(int state){
        this.state = state;
        switch (state) {
            case PLUS_ICON:
                // Plus deliberately reuses the minus circle; onDraw adds the rotated stroke for
                // this state.
                drawable = CustomNetworkAssetCreator.GenerateMinusCircle();
                break;
            case MINUS_ICON:
                drawable = CustomNetworkAssetCreator.GenerateMinusCircle();
                break;
            case SELECTED_ICON:
                drawable = CustomNetworkAssetCreator.GenerateSelectedCircle(getContext().getResources());
                break;
            case UNSELECTED_ICON:
                drawable = CustomNetworkAssetCreator.GenerateAccentCircleOutline(2);
                break;
            case TOP_BOTTOM_BORDER:
                drawable = CustomNetworkAssetCreator.GenerateAccentTopBottomBorder();
                break;
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Bounds exclude padding. For example, a 100 by 60 view with 10 padding on every side
        // gives Rect(10, 10, 90, 50).
        Rect bounds = new Rect(getPaddingLeft(),
                getPaddingTop(),
                w - getPaddingRight(),
                h - getPaddingBottom());
        if(isInEditMode()) return;
        drawable.setBounds(bounds);
        plusStroke.setBounds(bounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if(isInEditMode()) return;
        drawable.draw(canvas);
        // State 0 is PLUS_ICON. save and restore keep the rotation from affecting anything drawn
        // afterwards.
        if(state == 0) {
            canvas.save();
            canvas.rotate(90, drawable.getBounds().centerX(), drawable.getBounds().centerY());
            plusStroke.draw(canvas);
            canvas.restore();
        }

    }

}
