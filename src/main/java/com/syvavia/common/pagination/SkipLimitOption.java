package com.syvavia.common.pagination;

/** Which page of a list to fetch: sent as {skip, limit}. */
public class SkipLimitOption {
    private final int skip;
    private final int limit;

    private SkipLimitOption(int skip, int limit) {
        this.skip = skip;
        this.limit = limit;
    }

    public static SkipLimitOption create(int skip, int limit) {
        return new SkipLimitOption(skip, limit);
    }
}
