/*
 * Gson DTO of a message page with its users. Both lists start empty, so a missing key yields no
 * items instead of null.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EkoMessageAndUserListDto {

    @SerializedName("messages")
    private List<EkoMessageDto> messages = new ArrayList<>();

    @SerializedName("users")
    private List<EkoUserDto> users = new ArrayList<>();

    public List<EkoMessageDto> getMessages() {
        return messages;
    }

    public List<EkoUserDto> getUsers() {
        return users;
    }
}
