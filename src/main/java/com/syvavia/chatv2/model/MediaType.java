package com.syvavia.chatv2.model;

import com.syvavia.Models.MessageType;
import com.syvavia.eko.R;

import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.Collection;

/** The kinds of shared media a group or topic lists. */
public enum MediaType {
    MEDIA("media", R.string.empty_stage_media, info -> info.getPicture() + info.getVideo(), MessageType.IMAGE, MessageType.VIDEO),
    FILE("file", R.string.empty_stage_file, MediaInfoDB::getFile, MessageType.FILE);

    private final String apiKey;
    private final int emptyStageStringRes;
    private final Function<MediaInfoDB, Integer> dataUnpackStrategy;
    private final Collection<MessageType> messageTypes;

    MediaType(String apiKey, int emptyStageStringRes, Function<MediaInfoDB, Integer> dataUnpackStrategy, MessageType... messageTypes) {
        this.apiKey = apiKey;
        this.emptyStageStringRes = emptyStageStringRes;
        this.dataUnpackStrategy = dataUnpackStrategy;
        this.messageTypes = Arrays.asList(messageTypes);
    }

    public String getApiKey() {
        return apiKey;
    }

    public int getEmptyStageStringRes() {
        return emptyStageStringRes;
    }

    /** The count of this kind in a group's or thread's media counts. */
    public Function<MediaInfoDB, Integer> getDataUnpackStrategy() {
        return dataUnpackStrategy;
    }

    public Collection<MessageType> getMessageTypes() {
        return messageTypes;
    }

    /** The type with the given key; MEDIA for an unknown key. */
    public static MediaType fromApiString(String apiKey) {
        for (MediaType type : values()) {
            if (type.apiKey.equals(apiKey)) {
                return type;
            }
        }
        return MEDIA;
    }
}
