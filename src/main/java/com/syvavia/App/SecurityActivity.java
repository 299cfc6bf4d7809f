package com.syvavia.App;

/** Marks a screen that is shown while the app is locked or the user is barred, so no lock screen is put over it. */
public interface SecurityActivity {
}
