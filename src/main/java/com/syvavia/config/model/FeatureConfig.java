/*
 * Holds one feature's optional settings, each in a nullable wrapper that stays null when the
 * source omits it. Each getter takes the caller's default and returns it in place of a null field.
 * configJson keeps the raw JSON for subclasses that read settings with no field of their own.
 */
package com.syvavia.config.model;

import com.google.gson.JsonObject;

/**
 * One feature's configuration; each value not sent falls back to the caller's default.
 */
public class FeatureConfig {

  protected JsonObject configJson;
  private Boolean enabled;
  private Boolean tabEnabled;
  private Integer tabIndex;
  private String tabTitle;
  private Boolean composeBarEnabled;
  private Integer composeBarIndex;

  public boolean isEnabled(boolean defaultValue) {
    return enabled == null ? defaultValue : enabled;
  }

  public boolean isTabEnabled(boolean defaultValue) {
    return tabEnabled == null ? defaultValue : tabEnabled;
  }

  public int getTabIndex(int defaultValue) {
    return tabIndex == null ? defaultValue : tabIndex;
  }

  /**
   * An empty title counts as unset, so "" also yields the caller's default.
   */
  public String getTabTitle(String defaultValue) {
    return tabTitle == null || tabTitle.isEmpty() ? defaultValue : tabTitle;
  }

  public boolean isComposeBarEnabled(boolean defaultValue) {
    return composeBarEnabled == null ? defaultValue : composeBarEnabled;
  }

  public int getComposeBarIndex(int defaultValue) {
    return composeBarIndex == null ? defaultValue : composeBarIndex;
  }
}
