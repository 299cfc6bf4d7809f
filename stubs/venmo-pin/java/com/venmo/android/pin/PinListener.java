// Stand-in for venmo android-pin's com.venmo.android.pin.PinListener (not served): what the
// activity hosting a PinFragment hears from it.
package com.venmo.android.pin;

public interface PinListener {
    void onValidated();

    void onPinCreated();
}
