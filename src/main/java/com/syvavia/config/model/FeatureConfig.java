package com.syvavia.config.model;

import com.google.gson.JsonObject;

/** One feature's settings; each value falls back to the app's default when the server gives none. */
public class FeatureConfig {

    private String identifier;
    private Boolean enabled;
    private Boolean tabEnabled;
    private Integer tabIndex;
    private String tabTitle;
    private Boolean composeBarEnabled;
    private Integer composeBarIndex;
    private JsonObject configJson = new JsonObject();

    public JsonObject getConfigJson() {
        return configJson;
    }

    public boolean isEnabled(boolean defaultValue) {
        return enabled == null ? defaultValue : enabled;
    }

    public boolean isTabEnabled(boolean defaultValue) {
        return tabEnabled == null ? defaultValue : tabEnabled;
    }

    public int getTabIndex(int defaultValue) {
        return tabIndex == null ? defaultValue : tabIndex;
    }

    public String getTabTitle(String defaultValue) {
        return tabTitle == null ? defaultValue : tabTitle;
    }

    public boolean isComposeBarEnabled(boolean defaultValue) {
        return composeBarEnabled == null ? defaultValue : composeBarEnabled;
    }

    public int getComposeBarIndex(int defaultValue) {
        return composeBarIndex == null ? defaultValue : composeBarIndex;
    }
}
