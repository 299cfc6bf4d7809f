/*
 * Always opts in, and request passes a SettingUnreadCountRequest to the spice manager's execute,
 * discarding whatever that call returns.
 */
package com.syvavia.Home.firstconnectionrequestmaker

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.EkoSpiceManager
import com.syvavia.Settings.SettingUnreadCountRequest

class PasswordExpirationRequestMaker : FirstConnectionRequestMaker {
  override fun shouldMakeRequest(): Boolean {
    return true
  }

  override fun request() {
    val request = SettingUnreadCountRequest.create()
    RoboSpice.with(EkoSpiceManager.get()).execute(request)
  }
}
