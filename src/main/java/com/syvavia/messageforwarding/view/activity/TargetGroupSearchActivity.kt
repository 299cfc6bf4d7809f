/*
 * A search screen for forward targets. Each change to the query builds a new adapter whose rows
 * are PickRenderers. Tapping a row ends the screen with RESULT_OK and an intent built in
 * TargetThreadIntent's layout. That intent carries over the source group, thread and message ids
 * from the incoming intent, names the chosen group, and adds its type under EXTRA_GROUP_TYPE.
 */
package com.syvavia.messageforwarding.view.activity

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pedrogomez.renderers.RendererBuilder
import com.syvavia.messageforwarding.intent.TargetGroupSearchIntent
import com.syvavia.messageforwarding.intent.TargetThreadIntent
import com.syvavia.search.adapter.SearchRendererAdapter
import com.syvavia.search.adapter.TargetGroupSearchRendererAdapter
import com.syvavia.search.model.SearchMessageData
import com.syvavia.search.renderer.SearchRenderer
import com.syvavia.search.view.SearchActivity

/** Searches the chats to forward to (TargetGroupSearchIntent's extras); the picked one goes back to the forwarding screen. */
open class TargetGroupSearchActivity : SearchActivity() {

    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@TargetGroupSearchActivity) }
        setContentView(list)
    }

    override fun onQueryTextChange(newText: String) {
        // The adapter is replaced on every keystroke rather than updated, and the renderer gets
        // the same query text.
        list.adapter = adapter(RendererBuilder<SearchMessageData>(PickRenderer(newText)), newText)
    }

    /**
     * This is open so that a subclass can supply another adapter for the same builder and query,
     * as TargetGroupSearchActivityV2 does.
     */
    protected open fun adapter(builder: RendererBuilder<SearchMessageData>, query: String): SearchRendererAdapter<SearchMessageData> =
        TargetGroupSearchRendererAdapter(builder, query)

    private fun pick(hit: SearchMessageData) {
        setResult(Activity.RESULT_OK, TargetThreadIntent.newIntent(this, TargetGroupSearchIntent.getFromGroupId(intent),
            TargetGroupSearchIntent.getFromThreadId(intent), hit.groupId, TargetGroupSearchIntent.getMessageIds(intent), hit.groupName)
            .putExtra(EXTRA_GROUP_TYPE, hit.groupType))
        finish()
    }

    private inner class PickRenderer(query: String) : SearchRenderer(query) {
        /**
         * The picked hit is the SearchMessageData this renderer row is currently bound to.
         */
        override fun onMessageClick() = pick(content)
    }

    companion object {
        /**
         * MessageForwardingActivity reads this type back to decide between picking a topic and
         * forwarding directly.
         */
        const val EXTRA_GROUP_TYPE = "com.syvavia.eko.INTENT_GROUP_TYPE"
    }
}
