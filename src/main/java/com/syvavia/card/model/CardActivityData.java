package com.syvavia.card.model;

/** One line of a card's activity log as shown: who did what. */
public class CardActivityData {
    private final String text;

    public CardActivityData(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
