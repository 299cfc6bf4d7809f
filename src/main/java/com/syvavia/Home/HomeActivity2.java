package com.syvavia.Home;

import android.os.Bundle;

import com.ekocustom.cppc.R;
import com.syvavia.App.Eko;
import com.syvavia.Home.firstconnectionrequestmaker.FirstConnectionRequestMaker;
import com.syvavia.Home.firstconnectionrequestmaker.PasswordExpirationRequestMaker;
import com.syvavia.Home.firstconnectionrequestmaker.SyncCheckInSettingsRequestMaker;
import com.syvavia.checkin.usercases.CheckIOSettingsSync;
import com.syvavia.core.model.connectionstate.ConnectionState;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.PublicGroups.NetworkFragment;
import com.syvavia.Settings.ProfileSettingFragment;
import com.syvavia.contacts.ContactsFragment;
import com.syvavia.presentation.home.recent.RecentFragment;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;

/**
 * The home screen: hosts the app's main tabs.
 */
public class HomeActivity2 extends BaseActivity {

    /** A tab's fragment that acts when its tab is chosen again; true when it handled it. */
    public interface OnTabReselectListener {
        boolean onTabReselect();
    }

    /** A tab's fragment that acts when its tab is chosen. */
    public interface OnTabSelectedListener {
        void onTabSelect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);
        setupTabs(savedInstanceState == null);
        List<FirstConnectionRequestMaker> makers = Arrays.asList(new PasswordExpirationRequestMaker(),
                new SyncCheckInSettingsRequestMaker(this, new CheckIOSettingsSync()));
        Eko.app().domain.getMqttStateChange().execute().filter(ConnectionState::isConnected).firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(connected -> {
                    for (FirstConnectionRequestMaker maker : makers) {
                        if (maker.shouldMakeRequest()) maker.request();
                    }
                });
    }

    /** The tabs' screens, in tab order; recents is the first and shows at start. */
    private static final int[] TAB_TITLES = {R.string.home_tab_recents, R.string.home_tab_network, R.string.home_tab_settings, R.string.ui_contacts_tab_title};

    private Fragment createTab(int position) {
        switch (position) {
            case 1:
                return new NetworkFragment();
            case 2:
                return new ProfileSettingFragment();
            case 3:
                return new ContactsFragment();
            default:
                return new RecentFragment();
        }
    }

    private void setupTabs(boolean firstStart) {
        TabLayout tabs = findViewById(R.id.home_tabs);
        for (int title : TAB_TITLES) {
            tabs.addTab(tabs.newTab().setText(title), false);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment = createTab(tab.getPosition());
                getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commitNow();
                if (fragment instanceof OnTabSelectedListener) {
                    ((OnTabSelectedListener) fragment).onTabSelect();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_container);
                if (fragment instanceof OnTabReselectListener) {
                    ((OnTabReselectListener) fragment).onTabReselect();
                }
            }
        });
        if (firstStart) {
            tabs.selectTab(tabs.getTabAt(0));
        }
    }
}
