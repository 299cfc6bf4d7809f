package com.syvavia.common.pagination;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of a list from the server: {skip, data}. */
public class PageData {
    private final int skip;
    private final JSONArray data;

    private PageData(int skip, JSONArray data) {
        this.skip = skip;
        this.data = data;
    }

    /**
     * A missing or non-array "data" becomes an empty array and a missing "skip" becomes 0, so
     * getData is never null. For example, {"data":[1,2]} gives skip 0 and two items.
     */
    public static PageData fromJson(JSONObject json) {
        JSONArray data = json.optJSONArray("data");
        return new PageData(json.optInt("skip"), data == null ? new JSONArray() : data);
    }

    public int getSkip() {
        return skip;
    }

    public JSONArray getData() {
        return data;
    }
}
