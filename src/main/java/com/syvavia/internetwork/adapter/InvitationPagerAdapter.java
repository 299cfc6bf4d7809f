/*
 * Feeds a pager a single page, the sent invitations fragment, titled from a string resource.
 */
package com.syvavia.internetwork.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syvavia.eko.R;
import com.syvavia.internetwork.view.SentInvitationFragment;

public class InvitationPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public InvitationPagerAdapter(Context context, FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps pages that are not shown below the resumed
        // state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call makes a new fragment. FragmentPagerAdapter calls this only when it holds no
        // fragment for the position.
        return new SentInvitationFragment();
    }

    @Override
    public int getCount() {
        // With a count of 1 the position is always 0, so getItem and getPageTitle ignore it.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(R.string.inter_network_sent_invitations);
    }
}
