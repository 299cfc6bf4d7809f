/*
 * Shows the full name of each user in the group whose id the intent carries. The users are read
 * once from the local group store in onCreate and listed in a plain vertical layout.
 */
package com.syvavia.card.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syvavia.Models.User
import com.syvavia.card.intent.CardGroupSharePeopleChooserIntent
import com.syvavia.realm.GroupDBGetter

/** The people of a group a card can be shared with. */
class CardGroupSharePeopleChooserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(list)
        // An unknown group, or one without users, leaves the list empty.
        GroupDBGetter.with()._idEqualTo(CardGroupSharePeopleChooserIntent.getGroupId(intent)).get()?.users?.forEach {
            list.addView(TextView(this).apply { text = User.fullName(it) })
        }
    }
}
