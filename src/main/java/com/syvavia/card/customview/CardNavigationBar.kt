/*
 * A LinearLayout, horizontal by default, for the card screen's action bar. Its callback interface
 * names the nine actions a host must handle, from dismissing the card to deleting it.
 */
package com.syvavia.card.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The card screen's bar of actions. */
class CardNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnNavigationItemClick {
        fun onDismissItemClick()
        fun onAddPeopleItemClick()
        fun onCommentItemClick()
        fun onActivityLogItemClick()
        fun onDueDateItemClick()
        fun onPriorityItemClick()
        fun onFavoriteItemClick()
        fun onCardStatusItemClick()
        fun onDeleteItemClick()
    }
}
