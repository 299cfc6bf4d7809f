package com.syvavia.Group.RenovatedWorkSpace;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.syvavia.eko.R;

/** Workspace display rules. */
public class WorkspaceManager {

    /** The engagement bar's colour: low, medium or high use of the workspace. */
    public static int getColorResourceByPercentUse(Context context, float percent) {
        int color = percent < 0.3f ? R.color.engagement_low : percent < 0.7f ? R.color.engagement_medium : R.color.engagement_high;
        return ContextCompat.getColor(context, color);
    }
}
