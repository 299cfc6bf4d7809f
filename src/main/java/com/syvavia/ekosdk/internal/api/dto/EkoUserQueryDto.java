/*
 * Gson DTO of a user list. Unlike the other list DTOs, it has a setter, and that setter can
 * replace the default empty list with any list, including null.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EkoUserQueryDto {

    @SerializedName("users")
    private List<EkoUserDto> users = new ArrayList<>();

    public void setUsers(List<EkoUserDto> users) {
        this.users = users;
    }

    public List<EkoUserDto> getUsers() {
        return users;
    }
}
