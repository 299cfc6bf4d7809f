/*
 * Card query filters, each paired with its string value: "active" or "all".
 */
package com.syvavia.card.model.cardquery;

public enum CardQueryFilter {
    ACTIVE("active"), ALL("all");

    private final String name;

    CardQueryFilter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
