/*
 * Maps a server error key to the two string resources used to show that error. Every listed type
 * has the same title and a different message, and fromKeyString is the only way from key text to a
 * type.
 */
package com.syvavia.common.model;

import androidx.annotation.StringRes;

import com.syvavia.eko.R;

public enum EkoErrorType {
    CARD_PERMISSION_DENIED("CardPermissionDenied", R.string.card_error_title, R.string.card_error_permission_denied),
    CARD_USER_EXCEED_LIMIT("CardUserExceedLimit", R.string.card_error_title, R.string.card_error_user_exceed_limit),
    COMPONENT_IS_NOT_FOUND("ComponentIsNotFound", R.string.card_error_title, R.string.card_error_component_not_found),
    COMPONENT_IS_EXISTED("ComponentIsExisted", R.string.card_error_title, R.string.card_error_component_existed),
    UNKNOWN("Unknown", R.string.card_error_title, R.string.card_error_unknown);

    private final String key;
    private final int titleRes;
    private final int messageRes;

    EkoErrorType(String key, int titleRes, int messageRes) {
        this.key = key;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    @StringRes
    public int getMessageRes() {
        return messageRes;
    }

    /**
     * The match is exact and case-sensitive, so "cardPermissionDenied" or a null key does not
     * match any type and returns UNKNOWN instead of throwing, because key.equals(null) is false.
     */
    public static EkoErrorType fromKeyString(String key) {
        for (EkoErrorType type : values()) {
            if (type.key.equals(key)) return type;
        }
        return UNKNOWN;
    }
}
