/*
 * Holds one configuration set as Gson fills it from the server's JSON, with the "_id" key mapped
 * to id. The update time stays text until it is read. A missing feature list reads as an empty
 * one.
 */
package com.syvavia.config.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * The network's configuration set as the server sends it.
 */
public class ConfigSetDto {

  @SerializedName("_id")
  private String id;
  private String networkId;
  private String updatedAt;
  private List<JsonObject> features;

  public String getId() {
    return id;
  }

  public String getNetworkId() {
    return networkId;
  }

  /**
   * Parses the stored text on each call with Joda's ISO parser, so text it cannot parse throws
   * here rather than when the object is filled.
   */
  public DateTime getUpdatedAt() {
    return updatedAt == null ? null : DateTime.parse(updatedAt);
  }

  public Iterable<JsonObject> getFeaturesJson() {
    return features == null ? Collections.emptyList() : features;
  }
}
