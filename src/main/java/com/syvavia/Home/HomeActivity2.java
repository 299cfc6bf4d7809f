/*
 * Home screen that builds its tab bar from the app config and runs one-time requests once the MQTT
 * connection first comes up. readTabFeatures picks the enabled tab features, orders them by their
 * configured index and puts the network tab right after the home tab. setupTabs adds one tab per
 * list entry, and the selection listener maps a tab position back to that list to either show a
 * fragment or start an activity. shownTab holds the position whose fragment is in the container,
 * so the listeners can tell the displayed tab from a freshly chosen one.
 */
package com.syvavia.Home;

import android.content.Intent;
import android.os.Bundle;

import com.ekocustom.cppc.R;
import com.syvavia.App.Eko;
import com.syvavia.Home.firstconnectionrequestmaker.FirstConnectionRequestMaker;
import com.syvavia.Home.firstconnectionrequestmaker.PasswordExpirationRequestMaker;
import com.syvavia.Home.firstconnectionrequestmaker.SyncCheckInSettingsRequestMaker;
import com.syvavia.Commendation.LeaderboardFragment;
import com.syvavia.calendar.presentation.fragment.CalendarPagerFragment;
import com.syvavia.card.fragment.CardListFragment;
import com.syvavia.checkin.usercases.CheckIOSettingsSync;
import com.syvavia.config.EkoFeature;
import com.syvavia.core.model.connectionstate.ConnectionState;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.intent.OpenSelectFormIntent;
import com.syvavia.presentation.checkin.log.export.userpicker.CheckInLogExportUserPickerActivity;
import com.syvavia.task.ui.TaskListFragment;
import com.syvavia.webview.view.EPSWebViewTabFragment;
import com.syvavia.PublicGroups.NetworkFragment;
import com.syvavia.Settings.ProfileSettingFragment;
import com.syvavia.contacts.ContactsFragment;
import com.syvavia.presentation.home.recent.RecentFragment;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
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
        // Only a fresh start selects the first tab here; after a recreate this code selects no
        // tab.
        setupTabs(savedInstanceState == null);
        // Checked in list order, and each maker decides through shouldMakeRequest whether its
        // request is due.
        List<FirstConnectionRequestMaker> makers = Arrays.asList(new PasswordExpirationRequestMaker(),
                new SyncCheckInSettingsRequestMaker(this, new CheckIOSettingsSync()));
        // firstElement ends the stream at the first connected state, so the makers run at most
        // once per activity instance, on the main thread, and not at all if the activity is
        // destroyed first.
        Eko.app().domain.getMqttStateChange().execute().filter(ConnectionState::isConnected).firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(connected -> {
                    for (FirstConnectionRequestMaker maker : makers) {
                        if (maker.shouldMakeRequest()) maker.request();
                    }
                });
    }

    /** The features that have a home tab, as the code holds a screen for each. */
    private static final EnumSet<EkoFeature> TAB_FEATURES = EnumSet.of(EkoFeature.HOME, EkoFeature.DIRECTORY,
            EkoFeature.PROFILE, EkoFeature.CARD, EkoFeature.TASK, EkoFeature.CALENDAR, EkoFeature.CHECK_IN,
            EkoFeature.COMMENDATION, EkoFeature.EPS, EkoFeature.FORM);

    /** The tabs' features in the config's tab order; null is the network tab, which follows recents. */
    private final List<EkoFeature> tabFeatures = new ArrayList<>();
    /**
     * Activity tabs never set this, so it keeps pointing at the last fragment tab; -1 until a
     * fragment is shown.
     */
    private int shownTab = -1;

    /**
     * Must run once, before tabs are added: tabFeatures is never cleared, so a second call would
     * append the features again.
     */
    private void readTabFeatures() {
        for (EkoFeature feature : TAB_FEATURES) {
            if (getConfig().isFeatureEnabled(feature) && getConfig().isTabEnabled(feature)) tabFeatures.add(feature);
        }
        // Collections.sort is stable, so features with equal tab indexes keep their EnumSet
        // declaration order.
        Collections.sort(tabFeatures, (a, b) -> Integer.compare(getConfig().getTabIndex(a), getConfig().getTabIndex(b)));
        // Example: sorted [DIRECTORY, HOME, CARD] gives [DIRECTORY, HOME, null, CARD]; if HOME is
        // absent, indexOf returns -1 and the network tab goes first, at position 0.
        tabFeatures.add(tabFeatures.indexOf(EkoFeature.HOME) + 1, null);
    }

    /** The screen a tab shows; null where the tab opens an activity. */
    private Fragment createTab(EkoFeature feature) {
        if (feature == null) return new NetworkFragment();
        switch (feature) {
            case HOME: return new RecentFragment();
            case DIRECTORY: return new ContactsFragment();
            case PROFILE: return new ProfileSettingFragment();
            case CARD: return new CardListFragment();
            case TASK: return new TaskListFragment();
            case CALENDAR: return new CalendarPagerFragment();
            case COMMENDATION: return new LeaderboardFragment();
            case EPS: return EPSWebViewTabFragment.Companion.newInstance(null, null);
            // CHECK_IN and FORM land here, so their tabs start an activity through tabActivity
            // instead of showing a fragment.
            default: return null;
        }
    }

    /**
     * Reached only for features createTab has no fragment for: FORM opens OpenSelectFormIntent,
     * any other feature the check-in log export user picker.
     */
    private Intent tabActivity(EkoFeature feature) {
        return feature == EkoFeature.FORM ? new OpenSelectFormIntent(this)
                : new Intent(this, CheckInLogExportUserPickerActivity.class);
    }

    private void setupTabs(boolean firstStart) {
        TabLayout tabs = findViewById(R.id.home_tabs);
        readTabFeatures();
        for (EkoFeature feature : tabFeatures) {
            // Added unselected, so building the bar selects nothing; the network tab's title comes
            // from resources, the others from config.
            tabs.addTab(tabs.newTab().setText(feature == null ? getString(R.string.home_tab_network)
                    : getConfig().getTabTitle(feature, getResources())), false);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == shownTab) return;
                Fragment fragment = createTab(tabFeatures.get(tab.getPosition()));
                if (fragment == null) {
                    startActivity(tabActivity(tabFeatures.get(tab.getPosition())));
                    // Moves the selection back to the fragment on screen so the bar matches the
                    // container; with none shown yet, the activity tab stays selected.
                    if (shownTab >= 0) tabs.selectTab(tabs.getTabAt(shownTab));
                    return;
                }
                shownTab = tab.getPosition();
                // commitNow attaches the fragment at once, so onTabSelect below runs on an
                // attached fragment.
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
                // Happens when an activity tab stayed selected because no fragment was shown yet;
                // choosing it again reruns selection and starts the activity again.
                if (tab.getPosition() != shownTab) {
                    onTabSelected(tab);
                    return;
                }
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_container);
                if (fragment instanceof OnTabReselectListener) {
                    ((OnTabReselectListener) fragment).onTabReselect();
                }
            }
        });
        if (firstStart) {
            // Fires onTabSelected for position 0; if that is an activity tab, its activity starts
            // at once.
            tabs.selectTab(tabs.getTabAt(0));
        }
    }
}
