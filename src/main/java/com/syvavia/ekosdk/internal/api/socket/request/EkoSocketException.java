/*
 * Socket error built only through static factories, taking the code from a response, an EkoError
 * or a plain int; every factory passes a null cause.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.ekosdk.exception.EkoError;
import com.syvavia.ekosdk.exception.EkoException;
import com.syvavia.sdk.socket.model.SocketResponse;

public class EkoSocketException extends EkoException {

    private final static int DEFAULT_ERROR_CODE = 418;  //I'm a teapot!

    private EkoSocketException(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }

    public static EkoSocketException create(String message, SocketResponse response) {
        return new EkoSocketException(message, null, response.getCode());
    }

    public static EkoSocketException create(String message, EkoError error) {
        return create(message, error.getCode());
    }

    public static EkoSocketException create(String message, int errorCode) {
        return new EkoSocketException(message, null, errorCode);
    }
}
