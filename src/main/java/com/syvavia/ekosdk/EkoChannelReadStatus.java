/*
 * Maps a channel's read state to and from its API string. fromApiKey compares null-safely, so null
 * or any string other than "reading" and "not_reading" yields UNKNOWN.
 */
package com.syvavia.ekosdk;

import com.google.common.base.Objects;

public enum EkoChannelReadStatus {

  READING("reading"),
  NOT_READING("not_reading"),
  UNKNOWN("unknown");

  private final String apiKey;

  EkoChannelReadStatus(String apiKey) {
    this.apiKey = apiKey;
  }

  public String getApiKey() {
    return apiKey;
  }

  public static EkoChannelReadStatus fromApiKey(String apiKey) {
    if (Objects.equal(READING.apiKey, apiKey)) {
      return READING;
    } else if (Objects.equal(NOT_READING.apiKey, apiKey)) {
      return NOT_READING;
    }
    return UNKNOWN;
  }

}
