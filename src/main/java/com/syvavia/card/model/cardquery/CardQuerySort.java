/*
 * Card query sort orders, each paired with its string value: "pinned" or "lastUpdated".
 */
package com.syvavia.card.model.cardquery;

public enum CardQuerySort {
    PINNED("pinned"), LAST_UPDATED("lastUpdated");

    private final String name;

    CardQuerySort(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
