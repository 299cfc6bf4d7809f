/*
 * Names the SDK's numeric error codes and maps an exception's code back to one of them.
 */
package com.syvavia.ekosdk.exception;

/**
 * The SDK's error codes.
 */
public enum EkoError {
    UNKNOWN(800000),
    UNAUTHORIZED(400100),
    USER_IS_GLOBAL_BANNED(400312),
    CONNECTION_ERROR(800210);

    private final int code;

    EkoError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the four constants for a matching code. Any other code, such as 400000, falls back to
     * UNKNOWN.
     */
    public static EkoError from(EkoException exception) {
        for (EkoError error : values()) {
            if (error.code == exception.getCode()) {
                return error;
            }
        }
        return UNKNOWN;
    }

    public boolean is(EkoError error) {
        return this == error;
    }
}
