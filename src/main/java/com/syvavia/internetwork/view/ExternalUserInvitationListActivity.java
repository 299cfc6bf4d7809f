/*
 * Hosts the invitation lists as tabbed pages: a ViewPager filled by InvitationPagerAdapter and a
 * TabLayout tied to it, colored with the action color, with an up button in the action bar.
 */
package com.syvavia.internetwork.view;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syvavia.colorizer.ColorType;
import com.syvavia.colorizer.Colorizer;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.internetwork.adapter.InvitationPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ExternalUserInvitationListActivity extends BaseActivity {

    @BindView(R.id.external_user_invitation_viewpager)
    ViewPager pager;

    @BindView(R.id.external_user_invitation_tablayout)
    TabLayout tabs;

    InvitationPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tabs are tied to the pager before it has an adapter, and TabLayout builds its tabs
        // once the adapter is set below. pager and tabs must already be bound by super.onCreate.
        tabs.setupWithViewPager(pager);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        Colorizer.apply(ColorType.ACTION_COLOR).toTabTheme().on(tabs);

        adapter = new InvitationPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
    }


    @Override
    protected void setupSupportActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_external_user_invitation;
    }
}
