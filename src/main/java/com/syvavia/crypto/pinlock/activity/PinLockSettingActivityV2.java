package com.syvavia.crypto.pinlock.activity;

import com.syvavia.crypto.PinLockSettingActivity;

/**
 * The PIN setting screen that PinLockSettingIntent opens: verifying the stored PIN turns the lock
 * off, creating one turns it on.
 */
public class PinLockSettingActivityV2 extends PinLockSettingActivity {
}
