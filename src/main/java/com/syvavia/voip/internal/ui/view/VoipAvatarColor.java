/*
 * Ten avatar tints, each tied to a color resource. fromId picks one by ordinal, and getColor
 * returns the resource id, which callers must still resolve to a color value.
 */
package com.syvavia.voip.internal.ui.view;

import androidx.annotation.ColorRes;

import com.syvavia.voip.R;

public enum VoipAvatarColor {
    C0(R.color.voip_avatar_0), C1(R.color.voip_avatar_1), C2(R.color.voip_avatar_2), C3(R.color.voip_avatar_3),
    C4(R.color.voip_avatar_4), C5(R.color.voip_avatar_5), C6(R.color.voip_avatar_6), C7(R.color.voip_avatar_7),
    C8(R.color.voip_avatar_8), C9(R.color.voip_avatar_9);

    private final int color;

    VoipAvatarColor(@ColorRes int color) {
        this.color = color;
    }

    /**
     * id is the ordinal and must be 0 to 9; any other value, such as 10 or -1, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static VoipAvatarColor fromId(int id) {
        return values()[id];
    }

    @ColorRes
    public int getColor() {
        return color;
    }
}
