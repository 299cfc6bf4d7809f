package com.syvavia.chatv2.model;

import com.syvavia.eko.R;

/** The kinds of shared media a group or topic lists. */
public enum MediaType {
    MEDIA(R.string.empty_stage_media),
    FILE(R.string.empty_stage_file);

    private final int emptyStageStringRes;

    MediaType(int emptyStageStringRes) {
        this.emptyStageStringRes = emptyStageStringRes;
    }

    public int getEmptyStageStringRes() {
        return emptyStageStringRes;
    }
}
