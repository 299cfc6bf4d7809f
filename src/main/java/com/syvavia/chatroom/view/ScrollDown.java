/*
 * A floating button whose taps go to a ScrollDownPresenter, built and initialised in the
 * constructor with this view. The view calls it is given cover inflating, a visibility check, a
 * new-message badge and scrolling to the last message. ChatRoom reports its scroll position
 * through onListScrolled and hands over its RecyclerView and thread through attachToThread, which
 * smoothScrollToLastMessage needs in order to have a list to scroll.
 */
package com.syvavia.chatroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.chatroom.presenter.ScrollDownPresenter;
import com.syvavia.eko.R;
import com.syvavia.rxlifecycle.extension.ViewKt;

/** Shown while scrolled up; a badge counts newer messages and a tap scrolls down. */
public class ScrollDown extends FrameLayout implements ScrollDownView {
    private final ScrollDownPresenter presenter;
    private View badge;
    private RecyclerView recyclerView;

    public ScrollDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = new ScrollDownPresenter(this, ViewKt.lifecycleProviderFromView(this));
        presenter.init();
        setOnClickListener(v -> presenter.onClick());
    }

    public void attachToThread(RecyclerView recyclerView, String threadId) {
        this.recyclerView = recyclerView;
        // The presenter gets the thread id, while the list kept here is the one scrolled on tap.
        presenter.attachToThread(threadId);
    }

    /** Shown only away from the bottom of the list; back at the bottom the badge is cleared too. */
    public void onListScrolled(boolean atBottom) {
        setVisibility(atBottom ? GONE : VISIBLE);
        if (atBottom) badge.setVisibility(GONE);
    }

    @Override
    public void inflateView() {
        inflate(getContext(), R.layout.view_scroll_down, this);
        badge = findViewById(R.id.view_scroll_down_badge);
    }

    @Override
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void notifyNewMessage() {
        badge.setVisibility(VISIBLE);
    }

    @Override
    public void smoothScrollToLastMessage() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // An empty or adapter-less list isn't scrolled, but the badge is hidden either way.
        if (adapter != null && adapter.getItemCount() > 0) recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        badge.setVisibility(GONE);
    }
}
