/*
 * Holds one card list setting made of a filter, a sort and an archived flag, with two presets: the
 * active filter sorted by pinned, and all cards sorted by last update for the archive. The static
 * checks compare an option against one preset.
 */
package com.syvavia.card.model;

import com.syvavia.card.model.cardquery.CardQueryFilter;
import com.syvavia.card.model.cardquery.CardQuerySort;
import com.google.common.base.Objects;

public class CardSortFilterOption {

  /**
   * The constructor does not set this, so it starts false, and neither preset check reads it.
   */
  private boolean isArchived;
  private CardQueryFilter cardQueryFilter;
  private CardQuerySort cardQuerySort;

  public static final CardSortFilterOption DEFAULT = new CardSortFilterOption(
      CardQueryFilter.ACTIVE, CardQuerySort.PINNED);

  public static final CardSortFilterOption ARCHIVE_DEFAULT = new CardSortFilterOption(
      CardQueryFilter.ALL, CardQuerySort.LAST_UPDATED);

  public CardQueryFilter getCardQueryFilter() {
    return cardQueryFilter;
  }

  public CardSortFilterOption(CardQueryFilter cardQueryFilter, CardQuerySort cardQuerySort) {
    this.cardQueryFilter = cardQueryFilter;
    this.cardQuerySort = cardQuerySort;
  }

  public void setCardQueryFilter(CardQueryFilter cardQueryFilter) {
    this.cardQueryFilter = cardQueryFilter;
  }

  public CardQuerySort getCardQuerySort() {
    return cardQuerySort;
  }

  public void setCardQuerySort(CardQuerySort cardQuerySort) {
    this.cardQuerySort = cardQuerySort;
  }

  public void setArchived(boolean archived) {
    isArchived = archived;
  }

  public boolean isArchived() {
    return isArchived;
  }

  public static boolean isDefault(CardSortFilterOption target) {
    // Compares names rather than identity, so any filter and sort whose names match the preset's
    // count as default; a null filter or sort in target throws NullPointerException.
    boolean isFilterDefault = Objects.equal(target.getCardQueryFilter().getName(), DEFAULT.cardQueryFilter.getName());
    boolean isSortDefault = Objects.equal(target.getCardQuerySort().getName(), DEFAULT.cardQuerySort.getName());
    return isFilterDefault && isSortDefault;
  }

  public static boolean isArchiveDefault(CardSortFilterOption target) {
    // Same name comparison as isDefault, made against ARCHIVE_DEFAULT.
    boolean isFilterDefault = Objects.equal(target.getCardQueryFilter().getName(),
        ARCHIVE_DEFAULT.cardQueryFilter.getName());
    boolean isSortDefault = Objects.equal(target.getCardQuerySort().getName(),
        ARCHIVE_DEFAULT.cardQuerySort.getName());
    return isFilterDefault && isSortDefault;
  }
}
