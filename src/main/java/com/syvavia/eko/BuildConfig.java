package com.syvavia.eko;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.vendorcustom.customer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1622467532;
  public static final String VERSION_NAME = "14.9.1 - 1622467532 (bf8e2c3f5a)";
  /**
   * ===== Git
   */
  public static final String GIT_SHA = "bf8e2c3f5a";
  public static final String GIT_BRANCH = "release-14.9";
  public static final String GIT_COMMIT_HASH = "bf8e2c3f5ad1f2b0c3a3ad481a84176b9517dc3b";
  /**
   * ===== EKO
   */
  public static final String EKO_VERSION = "14.9.1";
  public static final String EKO_HTTP_BASE_URL = "https://customer-h1.vendor.example";
  public static final String EKO_EPS_URL = "https://customer-eps-api.vendor.example/oauth2/eps-customer";
  public static final String EKO_VROOM_TOKEN_URL = "";
  public static final String EKO_HELP_CENTER_URL = "https://vendor.zendesk.example/hc/%s/";
  public static final String EKO_LOGIN_HELP_CENTER_URL = "";
  public static final String EKO_KM_URL = "https://customer.km.vendor.example";
  public static final String EKO_DESKTOP_APP_URL = "https://www.vendor.example/get/";
  public static final String EKO_REGISTER_URL = "";
  public static final String EKO_PUSH_PROVIDER = "sns";
  public static final String EKO_LOCATION_SERVICE = "google";
  public static final String EKO_SETTINGS_SUPPORT_CENTRE_URL = "https://vendor.zendesk.example/hc/en/requests/new";
  public static final String EKO_SETTINGS_FAQ_URL = "https://vendor.zendesk.example/hc/en";

  public static final boolean EKO_ANALYTICS = true;

  public static final boolean EKO_CRASHLYTICS = true;
  public static final boolean EKO_ENABLE_ZENDESK = true;
  public static final boolean PESDK_ENABLED = true;

  public static final boolean EKO_ALLOW_PASSWORD_UPDATE = false;
  public static final boolean EKO_ALLOW_PASSWORD_RESET = false;
  public static final boolean EKO_ALLOW_CREATE_FORMS_TEMPLATE = false;

  public static final boolean EKO_ON_BOARDING = false;
  public static final boolean EKO_SHOW_COMMENDATION_REDEEM = true;
  public static final boolean EKO_SHOW_COMMENDATION_TOTAL_TIME = false;

  public static final boolean EKO_ENABLE_LEAK_CANARY = false;
  public static final boolean EKO_ENABLE_DOWNLOAD_FILE = true;
  public static final boolean EKO_ENABLE_DOWNLOAD_IMAGE = true;
  public static final boolean EKO_ENABLE_DOWNLOAD_VIDEO = true;
  public static final boolean EKO_ENABLE_LOGIN_HELP_CENTER = true;
  public static final boolean EKO_ENABLE_SETTINGS_TUTORIAL = true;
  public static final boolean EKO_ENABLE_SETTINGS_HELP_CENTER = true;
  public static final boolean EKO_ENABLE_SETTINGS_SUPPORT = true;
  public static final boolean EKO_ENABLE_SETTINGS_DESKTOP_APP_LINK = false;
  public static final boolean EKO_ENABLE_MQTT_TOAST = false;
  public static final boolean EKO_ENABLE_WEB_VIEW_DEBUGGING = false;
  public static final boolean EKO_ENABLE_ROOT_DETECTION = false;
  public static final boolean EKO_ENABLE_CERTIFICATE_PINNING = false;
  public static final boolean EKO_ENABLE_BUG_REPORT = false;
  public static final String EKO_BUG_REPORT_THREAD_ID = "";
  public static final String EKO_BUG_REPORT_GROUP_ID = "";
  public static final boolean EKO_ENABLE_CUSTOM_CONFIG = false;
  public static final boolean EKO_FORCE_DISABLE_TUTORIAL = false;
  public static final boolean EKO_ALLOW_INVITE_NEW_CONTACT = false;

  private static class PESDK_PROCESSOR_INIT extends PESDKEvents {}
}
