/*
 * Stores a page of community categories in the user database. It turns each Category into a new
 * entity with the same id and name, inserts the list in one DAO call, and returns that same list.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryListDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a page of community categories and returns the stored rows.
 */
public class EkoCommunityCategoryListMapper {

    public static final EkoCommunityCategoryListMapper MAPPER = new EkoCommunityCategoryListMapper();

    public List<EkoCommunityCategoryEntity> map(EkoCommunityCategoryListDto dto) {
        // Keeps the reply's order: the first category in the DTO becomes the first entity.
        List<EkoCommunityCategoryEntity> categories = new ArrayList<>();
        for (EkoCommunityCategoryListDto.Category categoryDto : dto.getCategories()) {
            EkoCommunityCategoryEntity category = new EkoCommunityCategoryEntity();
            category.categoryId = categoryDto.getCategoryId();
            category.name = categoryDto.getName();
            categories.add(category);
        }
        UserDatabase.get().communityCategoryDao().insert(categories);
        // Returns the same objects passed to insert, so the caller gets the rows without reading
        // them back; an empty reply returns an empty list.
        return categories;
    }
}
