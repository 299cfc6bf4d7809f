/*
 * Renders the chat list footer row: inflate supplies the footer layout, and ButterKnife fills
 * progressBar and routes clicks on list_item to onClick through
 * ChatListFooterRenderer_ViewBinding.
 */
package com.syvavia.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.eko.R;
import com.syvavia.presentation.chatlist.ChatListFooter;

public class ChatListFooterRenderer extends BaseRenderer<ChatListFooter> {

    @BindView(R.id.view_chatlist_footer_progress_bar)
    ProgressBar progressBar;

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false returns the inflated view unattached, which leaves adding it to parent to
        // the caller.
        return inflater.inflate(R.layout.view_chatlist_footer, parent, false);
    }

    @Override
    public void render() {

    }

    @OnClick(R.id.list_item)
    void onClick() {

    }

}
