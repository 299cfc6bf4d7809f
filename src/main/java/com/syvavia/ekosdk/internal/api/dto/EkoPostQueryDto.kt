/*
 * Gson shape of a post page with its users and a paging token. Kotlin initializers give empty
 * lists and an empty Paging when keys are absent.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

class EkoPostQueryDto {
    @SerializedName("posts")
    var posts: List<EkoPostDto> = emptyList()

    @SerializedName("users")
    var users: List<EkoUserDto> = emptyList()

    /**
     * The property is named token but reads the JSON key paging.
     */
    @SerializedName("paging")
    var token: Paging = Paging()

    class Paging {
        var previous: String? = null
    }
}
