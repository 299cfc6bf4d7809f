// Stand-in for venmo android-pin's com.venmo.android.pin.Validator (not served).
package com.venmo.android.pin;

public interface Validator {
    boolean isValid(String submission);
}
