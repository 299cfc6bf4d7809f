/*
 * Adds to a user query result the paging cursor read from the paging key; if that key is absent,
 * the cursor defaults to an empty token.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.internal.data.model.EkoUserQueryToken;
import com.google.gson.annotations.SerializedName;

public class EkoUserListDto extends EkoUserQueryDto {

  @SerializedName("paging")
  EkoUserQueryToken token = new EkoUserQueryToken();

  public EkoUserQueryToken getToken() {
    return token;
  }
}
