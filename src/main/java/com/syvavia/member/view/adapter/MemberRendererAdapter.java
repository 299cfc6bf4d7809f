package com.syvavia.member.view.adapter;

import com.syvavia.Models.GroupUserDB;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

/**
 * Passes the member collection to the base adapter, so the rows it shows are the ones
 * MemberCollection diffs against.
 */
public class MemberRendererAdapter extends RVRendererAdapter<GroupUserDB> {

    public MemberRendererAdapter(RendererBuilder<GroupUserDB> rendererBuilder, MemberCollection collection) {
        super(rendererBuilder, collection);
    }
}
