package com.syvavia.voip_.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.syvavia.eko.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The kinds of call a group can start. The network's voice and video limits apply to AUDIO and
 * VIDEO; userLimit is a type's own limit.
 */
public enum CallType {
    AUDIO(8, R.drawable.ic_audio_call, R.string.voip_audio_call),
    VIDEO(8, R.drawable.ic_video_call, R.string.voip_video_call);

    public static final List<CallType> TYPE_OF_GROUP_CALL = Collections.unmodifiableList(Arrays.asList(AUDIO, VIDEO));

    private final int userLimit;
    private final int resDrawable;
    private final int stringRes;

    CallType(int userLimit, @DrawableRes int resDrawable, @StringRes int stringRes) {
        this.userLimit = userLimit;
        this.resDrawable = resDrawable;
        this.stringRes = stringRes;
    }

    public int getUserLimit() {
        return userLimit;
    }

    @DrawableRes
    public int getResDrawable() {
        return resDrawable;
    }

    @StringRes
    public int getStringRes() {
        return stringRes;
    }
}
