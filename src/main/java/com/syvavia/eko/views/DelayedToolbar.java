/*
 * Queues subtitles so that each stays on screen for a while before the next one replaces it. A
 * non-intermediate subtitle is appended unless it is already queued, and only the first one in the
 * queue is shown at once. run, posted on a Handler, drops the shown entry and shows the next. An
 * intermediate subtitle empties the queue, cancels the pending run and is shown at once.
 */
package com.syvavia.eko.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class DelayedToolbar extends ColoredToolbar implements Runnable {
    /**
     * Starts at 0, so the first scheduled run fires immediately; setDelayedSubtitle then sets it
     * to 1000 ms for every later post.
     */
    protected long delay = 0;
    protected List<CharSequence> mSubtitles = new ArrayList<>();
    protected Handler mHandler;

    public DelayedToolbar(Context context) {
        super(context);
    }

    public DelayedToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DelayedToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSubtitle(int resId, boolean intermediate) {
        setSubtitle(getContext().getText(resId), intermediate);
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(resId, false);
    }

    /**
     * For example, adding A to an empty queue shows A and posts run at 0 ms. Adding B before run
     * fires gives the queue [A,B] without showing B. Run then drops A, shows B and posts the next
     * run after 1000 ms. The contains check only sees queued items, so a subtitle can be queued
     * again once it has been dropped.
     */
    public void setSubtitle(CharSequence subtitle, boolean intermediate) {
        if (intermediate) {
            clear();
            addDelayedSubtitle(subtitle);
            setDelayedSubtitle();
        } else if (!mSubtitles.contains(subtitle)) {
            addDelayedSubtitle(subtitle);
            if (mSubtitles.size() == 1) {
                setDelayedSubtitle();
            }
        }
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        setSubtitle(subtitle, false);
    }

    private void clear() {
        if (mHandler != null) {
            mHandler.removeCallbacks(this);
        }
        mSubtitles.clear();
    }

    private void addDelayedSubtitle(CharSequence subtitle) {
        mSubtitles.add(subtitle);
    }

    protected void setDelayedSubtitle() {
        super.setSubtitle(mSubtitles.get(0));
        mHandler = new Handler();
        mHandler.postDelayed(this, delay);
        delay = 1000;
    }

    @Override
    public void run() {
        // The shown subtitle stays on screen after it is removed from the queue; an empty queue
        // simply stops the cycle.
        mSubtitles.remove(0);
        if (mSubtitles.size() > 0) {
            setDelayedSubtitle();
        }
    }
}
