package com.syvavia.ekosdk.exception;

/**
 * An SDK failure with the server's (or the SDK's) error code.
 */
public class EkoException extends RuntimeException {

    private final int code;

    protected EkoException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public static EkoException create(String message, Throwable cause, int code) {
        return new EkoException(message, cause, code);
    }

    public int getCode() {
        return code;
    }
}
