/*
 * A vertical list whose adapter is rebuilt for each query, with renderers that know both the query
 * and the group id.
 */
package com.syvavia.member.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.contacts.model.Contact;
import com.syvavia.member.view.adapter.AddContactRenderer;
import com.syvavia.search.adapter.ContactSearchRendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

/** Colleagues matching the query, each with an action that adds them to the group. */
public class SearchContactResultsView extends RecyclerView {

    /**
     * Must be set before setQuery; a query applied earlier builds renderers with a null group id.
     */
    private String groupId;

    public SearchContactResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setQuery(String query) {
        // Every query change creates a fresh builder and adapter, so the rows and scroll position
        // reset.
        RendererBuilder<Contact> builder = new RendererBuilder<>(new AddContactRenderer(query, groupId));
        setAdapter(new ContactSearchRendererAdapter(builder, query));
    }
}
