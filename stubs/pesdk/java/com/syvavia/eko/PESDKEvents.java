// Stand-in for PESDKEvents, the class the img.ly PESDK build plugin generates into the app's
// package (the app's BuildConfig extends it); the plugin is not available to this build.
package com.syvavia.eko;

public class PESDKEvents {
}
