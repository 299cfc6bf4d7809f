/*
 * Gson shape of a community list reply: the communities and a token for the previous page, both
 * null when their key is absent.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

class CommunityListQueryDto {
    @SerializedName("communities")
    var communities: List<EkoCommunityDto>? = null

    @SerializedName("paging")
    var paging: Paging? = null

    class Paging {
        var previous: String? = null
    }
}
