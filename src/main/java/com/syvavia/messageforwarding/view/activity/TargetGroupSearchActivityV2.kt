package com.syvavia.messageforwarding.view.activity

import com.pedrogomez.renderers.RendererBuilder
import com.syvavia.search.adapter.SearchRendererAdapter
import com.syvavia.search.adapter.TargetGroupSearchRendererAdapterV2
import com.syvavia.search.model.SearchMessageData

/** The chat search of the forwarding screen while chat v2 is on. */
class TargetGroupSearchActivityV2 : TargetGroupSearchActivity() {

    override fun adapter(builder: RendererBuilder<SearchMessageData>, query: String): SearchRendererAdapter<SearchMessageData> =
        TargetGroupSearchRendererAdapterV2(builder, query)
}
