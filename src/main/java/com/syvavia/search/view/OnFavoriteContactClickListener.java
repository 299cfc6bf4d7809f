/*
 * Callback taking the id of the contact whose favorite button was tapped.
 */
package com.syvavia.search.view;

public interface OnFavoriteContactClickListener {
    void onFavoriteButtonClicked(String contactId);
}
