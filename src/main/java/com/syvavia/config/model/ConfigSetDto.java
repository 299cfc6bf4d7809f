package com.syvavia.config.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.util.Collections;
import java.util.List;

/** The network's set of feature settings, as the server sends it. */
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

    public DateTime getUpdatedAt() {
        return updatedAt == null ? null : DateTime.parse(updatedAt);
    }

    public Iterable<JsonObject> getFeaturesJson() {
        return features == null ? Collections.<JsonObject>emptyList() : features;
    }
}
