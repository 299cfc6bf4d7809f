package com.syvavia.card.adapter;

/**
 * A card found by a card search.
 */
public class CardSearchResultData {
}
