/*
 * Static fields holding the current user's id, display name and metadata, set through two static
 * setters.
 */
package com.syvavia.ekosdk.internal.data.model;

/**
 * The current user's name and metadata, kept in memory.
 */
public class EkoAccountCache {

    /**
     * volatile makes each write visible to reads on other threads.
     */
    private static volatile String myUserId;
    private static volatile String myDisplayName;
    private static volatile String myMetadata;

    public static void setMyAccount(String userId, String displayName) {
        myUserId = userId;
        myDisplayName = displayName;
    }

    public static void setMyMetadata(String metadata) {
        myMetadata = metadata;
    }
}
