/*
 * Gson DTO of a category list. Each Category holds an id and a name, and
 * EkoCommunityCategoryListMapper turns each one into a stored row.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EkoCommunityCategoryListDto {

    /**
     * Empty by default, so a reply without categories maps to no rows.
     */
    @SerializedName("categories")
    private List<Category> categories = new ArrayList<>();

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Static, so Gson can build it without an enclosing instance.
     */
    public static class Category {
        @SerializedName("categoryId")
        private String categoryId;
        @SerializedName("name")
        private String name;

        public String getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }
    }
}
