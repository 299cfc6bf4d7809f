/*
 * Room converters that store the audio, video and network quality enums by constant name and read
 * them back with valueOf.
 */
package com.syvavia.voip.internal.db.converter;

import androidx.room.TypeConverter;

import com.syvavia.voip.internal.model.AudioMode;
import com.syvavia.voip.internal.model.NetworkQuality;
import com.syvavia.voip.internal.model.VideoMode;

/** Participant modes are stored by name. */
public class ModeConverter {

    @TypeConverter
    public static String fromAudioMode(AudioMode mode) {
        // A null mode throws here, and a stored name missing from the enum throws on read, so
        // renaming a constant breaks existing rows.
        return mode.name();
    }

    @TypeConverter
    public static AudioMode toAudioMode(String name) {
        return AudioMode.valueOf(name);
    }

    @TypeConverter
    public static String fromVideoMode(VideoMode mode) {
        return mode.name();
    }

    @TypeConverter
    public static VideoMode toVideoMode(String name) {
        return VideoMode.valueOf(name);
    }

    @TypeConverter
    public static String fromNetworkQuality(NetworkQuality quality) {
        return quality.name();
    }

    @TypeConverter
    public static NetworkQuality toNetworkQuality(String name) {
        return NetworkQuality.valueOf(name);
    }
}
