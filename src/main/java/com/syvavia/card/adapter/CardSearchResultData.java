package com.syvavia.card.adapter;

import com.syvavia.card.data.realm.ComponentDB;
import com.syvavia.card.model.ComponentType;

import java.util.List;

/**
 * A card found by a card search.
 */
public class CardSearchResultData {
    private String _id;
    private List<ComponentDB> components;

    public String get_id() {
        return _id;
    }

    /** The text of the card's first filled text or checkbox component, else its id. */
    public String getTitle() {
        for (ComponentDB component : components != null ? components : java.util.Collections.<ComponentDB>emptyList()) {
            String type = component.getType();
            if ((ComponentType.TEXT.getApiString().equals(type) || ComponentType.CHECKBOX.getApiString().equals(type))
                    && component.getData() != null && component.getData().getValue() != null && !component.getData().getValue().isEmpty()) {
                return component.getData().getValue();
            }
        }
        return _id;
    }
}
