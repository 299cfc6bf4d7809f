package com.syvavia.Models;

import android.content.Context;

import com.syvavia.eko.R;

import java.util.ArrayList;
import java.util.List;

/** The orders of an unlock forum's topics: the field they are sorted by, newest or highest first. */
public enum SortOption {
    TRENDING(R.string.unlock_sort_trending, "score"),
    LATEST(R.string.unlock_sort_latest, "lastActivity");

    private final int title;
    private final String field;

    SortOption(int title, String field) {
        this.title = title;
        this.field = field;
    }

    public String getField() {
        return field;
    }

    /** The titles in the order of the options. */
    public static List<String> getSortOptionTitle(Context context) {
        List<String> titles = new ArrayList<>();
        for (SortOption option : values()) {
            titles.add(context.getString(option.title));
        }
        return titles;
    }
}
