/*
 * Camera modes, each with a string key and a drawable resource. toggle compares the key against
 * DEFAULT, which is FRONT, so FRONT gives REAR and REAR gives FRONT.
 */
package com.syvavia.voip.internal.model;

import com.syvavia.voip.R;
import com.google.common.base.Objects;

public enum CameraMode {

    FRONT("front", R.drawable.ic_cam_rear),
    REAR("rear", R.drawable.ic_cam_front),
    ;

    public static final CameraMode DEFAULT = FRONT;

    private String key;

    private int icon;

    CameraMode(String key, int icon) {
        this.key = key;
        this.icon = icon;
    }

    public String getKey() {
        return key;
    }

    public int getIcon() {
        return icon;
    }

    public CameraMode toggle() {
        return Objects.equal(key, DEFAULT.key) ? REAR : FRONT;
    }

    /**
     * Scans every mode in turn; an unknown or null key yields null, so callers must handle a
     * missing mode.
     */
    public static CameraMode fromKey(String key) {
        for (CameraMode mode : CameraMode.values()) {
            if (Objects.equal(mode.getKey(), key)) {
                return mode;
            }
        }
        return null;
    }

}
