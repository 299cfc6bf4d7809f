package com.syvavia.card.model;

/** One line of a card's activity log as shown: who did what. */
public class CardActivityData {
}
