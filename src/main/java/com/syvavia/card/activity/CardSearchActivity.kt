/*
 * One screen with three modes taken from the intent. Text search and hashtag search open a tapped
 * card. Link mode returns the tapped card, or the typed text, to the caller as a result and
 * closes. Each change to the query replaces the list's adapter with a new one for that text. The
 * modes differ only in which adapter is built and in what a tap does.
 */
package com.syvavia.card.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pedrogomez.renderers.Renderer
import com.pedrogomez.renderers.RendererBuilder
import com.syvavia.card.adapter.CardSearchRendererAdapter
import com.syvavia.card.adapter.CardSearchResultData
import com.syvavia.card.adapter.HashTagSearchRendererAdapter
import com.syvavia.card.adapter.LinkedCardSearchRendererAdapter
import com.syvavia.card.intent.CardIntent
import com.syvavia.card.intent.CardSearchIntent
import com.syvavia.card.model.ComponentType
import com.syvavia.eko.R

/** Cards found by text or hashtag (a tap opens one), or the picker of a card to link, which can also add the typed text. */
class CardSearchActivity : AppCompatActivity() {

    /**
     * Read from the intent on every access, so all branches see the same mode.
     */
    private val mode get() = CardSearchIntent.getMode(intent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val query = EditText(this).apply { id = R.id.card_search_query }
        val results = RecyclerView(this).apply {
            id = R.id.card_search_results
            layoutManager = LinearLayoutManager(this@CardSearchActivity)
        }
        val addText = Button(this).apply {
            id = R.id.card_search_add_text
            setText(R.string.card_add_text)
            // Adding plain text is offered only when picking a card to link.
            visibility = if (mode == CardSearchIntent.LINK) View.VISIBLE else View.GONE
            setOnClickListener { pick(ComponentType.TEXT, query.text.toString()) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(query)
            addView(addText)
            addView(results)
        })
        // The initial query is set before the watcher is attached, so it builds one adapter here,
        // not a second one through afterTextChanged.
        query.setText(CardSearchIntent.getQuery(intent))
        results.adapter = adapter(query.text.toString())
        query.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every edit starts a whole new search through a new adapter.
                results.adapter = adapter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun adapter(query: String): RecyclerView.Adapter<*> {
        // The prototype renderer routes each tap to open, whichever adapter uses it.
        val builder = RendererBuilder<CardSearchResultData>(ResultRenderer { open(it) })
        return when (mode) {
            // Link mode passes the current card's id, which may be null. Any other or missing mode
            // falls through to the plain card search.
            CardSearchIntent.LINK -> LinkedCardSearchRendererAdapter(builder, query, CardIntent.getCardId(intent))
            CardSearchIntent.HASHTAG -> HashTagSearchRendererAdapter(builder, query)
            else -> CardSearchRendererAdapter(builder, query, null, false)
        }
    }

    private fun open(card: CardSearchResultData) {
        // In link mode a tap returns the card as LINK_CARD; otherwise it opens the card and the
        // search stays on the back stack.
        if (mode == CardSearchIntent.LINK) pick(ComponentType.LINK_CARD, card._id) else startActivity(CardIntent(this, card._id))
    }

    private fun pick(type: ComponentType, value: String) {
        // The result must be set before finish, or the caller gets nothing.
        setResult(RESULT_OK, CardSearchIntent.result(type, value))
        finish()
    }

    private class ResultRenderer(private val onTap: (CardSearchResultData) -> Unit) : Renderer<CardSearchResultData>() {
        override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View = TextView(parent.context)
        override fun setUpView(rootView: View) {}
        /**
         * content is the item the renderer shows at tap time, so a recycled row reports its
         * current card.
         */
        override fun hookListeners(rootView: View) = rootView.setOnClickListener { onTap(content) }
        override fun render() {
            (rootView as TextView).text = content.title
        }
    }
}
