/*
 * Immutable GetCallRequest built through its Builder: set key and voipId, then call build, which
 * checks both.
 */
package com.syvavia.voip.internal.socket.request;

/**
 * Immutable implementation of {@link GetCallRequest}, in the form the Immutables processor gives.
 */
public final class ImmutableGetCallRequest extends GetCallRequest {

    private final String key;
    private final String voipId;

    private ImmutableGetCallRequest(String key, String voipId) {
        this.key = key;
        this.voipId = voipId;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public String voipId() {
        return voipId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter returns the builder for chaining. Setting a value twice keeps the last one, and
     * setting null leaves it unset for the check in build.
     */
    public static final class Builder {
        private String key;
        private String voipId;

        private Builder() {
        }

        public final Builder key(String key) {
            this.key = key;
            return this;
        }

        public final Builder voipId(String voipId) {
            this.voipId = voipId;
            return this;
        }

        /**
         * Both attributes are required: build throws IllegalStateException if either is null, so
         * no instance holds a null key or voipId.
         */
        public ImmutableGetCallRequest build() {
            if (key == null || voipId == null) {
                throw new IllegalStateException("Cannot build GetCallRequest, some of required attributes are not set [key, voipId]");
            }
            return new ImmutableGetCallRequest(key, voipId);
        }
    }
}
