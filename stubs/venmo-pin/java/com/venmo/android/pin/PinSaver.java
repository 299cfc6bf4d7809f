// Stand-in for venmo android-pin's com.venmo.android.pin.PinSaver (not served).
package com.venmo.android.pin;

public interface PinSaver {
    void save(String pin);
}
