/*
 * Lists mention suggestions as plain TextViews, each showing a user's full name. Tapping one
 * rewrites the target field: its text is cut at the last occurrence of the query token, "@", the
 * name and a space are appended, and the cursor moves to the end.
 */
package com.syvavia.card

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.syvavia.Models.User
import com.syvavia.Models.UserDB
import com.syvavia.card.component.view.TextFieldView

/** The users that match a mention; tapping one puts the mention into the text field. */
class MentionAdapter(private val context: Context, private val view: TextFieldView, private val result: SuggestionsResult) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every suggestion must be a UserDB, or this cast throws.
        val user = result.suggestions[position] as UserDB
        (holder.itemView as TextView).apply {
            text = User.fullName(user)
            setOnClickListener {
                val text = view.text.toString()
                // If the text is "Hi @jo" and tokenString is "@jo", start is 3 and the result is
                // "Hi @" plus the name plus a space. If the token is not found, start is the text
                // length and the mention is appended to the end.
                val start = text.lastIndexOf(result.queryToken.tokenString).takeIf { it >= 0 } ?: text.length
                view.setText(text.substring(0, start) + "@" + User.fullName(user) + " ")
                // Puts the cursor after the trailing space, so typing continues after the mention.
                view.setSelection(view.text!!.length)
            }
        }
    }

    override fun getItemCount(): Int = result.suggestions.size
}
