/*
 * Pairs a socket request with the converter that turns its response into a value of type T; both
 * fields are set once at construction and only read back.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.sdk.socket.model.SocketRequest;

public class Call<T> {

    private final SocketRequest request;
    private final ResponseConverter<T> converter;

    protected Call(SocketRequest request, ResponseConverter<T> converter) {
        this.request = request;
        this.converter = converter;
    }

    public SocketRequest getRequest() {
        return request;
    }

    public ResponseConverter<T> getConverter() {
        return converter;
    }

    /**
     * Factory for callers that cannot reach the protected constructor, with T inferred from the
     * converter passed in.
     */
    public static <T> Call<T> create(SocketRequest request, ResponseConverter<T> converter) {
        return new Call<>(request, converter);
    }
}
