/*
 * Reports whether airplane mode is on by reading the global system setting through the
 * application's content resolver.
 */
package com.syvavia.eko.Utils;

import android.provider.Settings;

import com.syvavia.App.Eko;

public final class NetUtil {

  private NetUtil() {
  }

  public static boolean isAirplaneModeOn() {
    // A missing setting reads as the default 0, which counts as off; any nonzero value counts as
    // on.
    return Settings.Global.getInt(Eko.get().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
  }
}
