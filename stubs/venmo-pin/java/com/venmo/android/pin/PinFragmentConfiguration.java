// Stand-in for venmo android-pin's com.venmo.android.pin.PinFragmentConfiguration (not served):
// the checker of a typed PIN and the store of a new one that a PinFragment uses.
package com.venmo.android.pin;

import android.content.Context;

public class PinFragmentConfiguration {
    private Validator validator;
    private PinSaver pinSaver;

    public PinFragmentConfiguration(Context context) {
    }

    public PinFragmentConfiguration validator(Validator validator) {
        this.validator = validator;
        return this;
    }

    public PinFragmentConfiguration pinSaver(PinSaver pinSaver) {
        this.pinSaver = pinSaver;
        return this;
    }

    Validator getValidator() {
        return validator;
    }

    PinSaver getPinSaver() {
        return pinSaver;
    }
}
