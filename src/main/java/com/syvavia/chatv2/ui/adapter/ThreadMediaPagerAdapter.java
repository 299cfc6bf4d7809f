/*
 * Supplies the pages of a thread media pager, one per MediaPage constant, each titled from that
 * constant's string resource. Media and file pages each get one lazily created MediaFragment for
 * the group, and this adapter is registered as that fragment's thread-change listener. A thread or
 * group selection reported by either fragment is relayed to both, so the two tabs stay on the same
 * scope. Any other page type gets a new media fragment on each request.
 */
package com.syvavia.chatv2.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syvavia.chatv2.model.MediaPage;
import com.syvavia.chatv2.model.MediaType;
import com.syvavia.chatv2.ui.fragment.MediaFragment;

public class ThreadMediaPagerAdapter extends FragmentStatePagerAdapter
    implements MediaFragment.OnThreadChangeListener {

    /**
     * Read once, so the page count and the position-to-page mapping follow the enum's declaration
     * order.
     */
    private static final MediaPage[] STATIC_MEDIA_PAGE = MediaPage.values();
    private final Context context;

    /**
     * Created on first request in getItem and reused afterwards; the relay methods below call into
     * both this and fileFragment.
     */
    private MediaFragment mediaFragment;

    private final String groupId;

    private MediaFragment fileFragment;

    public ThreadMediaPagerAdapter(
        FragmentManager fm, String groupId, Context context
    ) {
        super(fm);
        this.groupId = groupId;
        this.context = context;
    }

    @Override
    public int getCount() {
        return STATIC_MEDIA_PAGE.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(STATIC_MEDIA_PAGE[position].getStringRes());
    }

    @Override
    public Fragment getItem(int position) {
        // Returning the cached instance means repeated getItem calls for this position yield the
        // same fragment, and the listener is registered only once.
        if (STATIC_MEDIA_PAGE[position].getThreadMediaType() == MediaType.MEDIA) {
            if (null == mediaFragment) {
                mediaFragment =
                    MediaFragment.newInstance(groupId, STATIC_MEDIA_PAGE[position].getThreadMediaType());
                mediaFragment.setOnThreadChangeListener(this);
            }
            return mediaFragment;
        } else if (STATIC_MEDIA_PAGE[position].getThreadMediaType() == MediaType.FILE) {
            if (null == fileFragment) {
                fileFragment =
                    MediaFragment.newInstance(groupId, STATIC_MEDIA_PAGE[position].getThreadMediaType());
                fileFragment.setOnThreadChangeListener(this);
            }
            return fileFragment;
        }
        // Fallback for page types other than MEDIA and FILE: a fresh, uncached media fragment with
        // no listener set.
        return MediaFragment.newInstance(groupId, MediaType.MEDIA);
    }

    @Override
    public void onThreadChange(String threadId) {
        // Both fragments are told, including the one that reported the change, so each reloads for
        // the same thread.
        fileFragment.onThreadSelected(threadId);
        mediaFragment.onThreadSelected(threadId);
    }

    @Override
    public void onAllThreadSelect(String groupId) {
        // Switching to a whole group is fanned out the same way, keeping both tabs on the group
        // scope.
        fileFragment.onGroupSelected(groupId);
        mediaFragment.onGroupSelected(groupId);
    }
}
