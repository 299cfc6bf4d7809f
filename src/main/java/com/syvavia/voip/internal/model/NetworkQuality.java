/*
 * Turns the engine's integer quality key into a constant that carries an icon.
 */
package com.syvavia.voip.internal.model;

import androidx.annotation.DrawableRes;

import com.syvavia.voip.R;

/**
 * The engine's quality keys: 1 excellent to 6 down; UNKNOWN until the first report.
 */
public enum NetworkQuality {
    /**
     * UNKNOWN, 1 and 2 share the good icon; 3 and 4 show poor; 5 and 6 show bad.
     */
    UNKNOWN(0, R.drawable.ic_network_good),
    EXCELLENT(1, R.drawable.ic_network_good),
    GOOD(2, R.drawable.ic_network_good),
    POOR(3, R.drawable.ic_network_poor),
    BAD(4, R.drawable.ic_network_poor),
    VERY_BAD(5, R.drawable.ic_network_bad),
    DOWN(6, R.drawable.ic_network_bad);

    private final int key;
    private final int icon;

    NetworkQuality(int key, @DrawableRes int icon) {
        this.key = key;
        this.icon = icon;
    }

    /**
     * Searches the seven constants one by one; any key outside 0 to 6, such as 9, falls back to
     * UNKNOWN.
     */
    public static NetworkQuality fromKey(int key) {
        for (NetworkQuality quality : values()) {
            if (quality.key == key) {
                return quality;
            }
        }
        return UNKNOWN;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }
}
