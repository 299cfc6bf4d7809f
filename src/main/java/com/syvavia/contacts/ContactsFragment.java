package com.syvavia.contacts;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvavia.App.EkoFragmentV2;
import com.syvavia.config.EkoConfig;
import com.syvavia.config.EkoFeature;
import com.syvavia.config.model.custom.DirectoryConfig;
import com.syvavia.eko.R;
import com.syvavia.internetwork.view.ExternalContactsFragment;
import com.google.android.material.tabs.TabLayout;

/** The home screen's contacts tab: all contacts, and the external ones where the directory allows them. */
public class ContactsFragment extends EkoFragmentV2 {

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean external = new EkoConfig().getFeatureConfig(EkoFeature.DIRECTORY, DirectoryConfig.class).externalAllowed();
        ViewPager pager = view.findViewById(R.id.contacts_view_pager);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new AllContactsFragment() : new ExternalContactsFragment();
            }

            @Override
            public int getCount() {
                return external ? 2 : 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.contacts_tab_all : R.string.contacts_tab_external);
            }
        });
        TabLayout tabs = view.findViewById(R.id.contacts_tabs);
        tabs.setupWithViewPager(pager);
        tabs.setVisibility(external ? View.VISIBLE : View.GONE);
    }
}
