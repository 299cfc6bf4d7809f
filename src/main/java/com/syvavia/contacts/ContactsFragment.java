/*
 * Builds the contacts tab: a strip of recently active contacts above a pager of contact lists,
 * plus an invite menu. The directory feature config decides whether the external list, its tab and
 * the external invite choices appear. The pager reads it when the view is made, and the menu reads
 * it again on each tap. A choice in the invite dialog goes to invite, which opens an activity,
 * shares an invite link or shows the company code. Server calls run on the io scheduler, deliver
 * on the main thread and stop with the lifecycle.
 */
package com.syvavia.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvavia.App.EkoFragmentV2;
import com.syvavia.common.dialog.AlertListDialog;
import com.syvavia.contacts.adapter.ActiveContactRecyclerViewAdapter;
import com.syvavia.contacts.invite.GetCompanyCodeUC;
import com.syvavia.contacts.invite.InviteContactsViewModel;
import com.syvavia.contacts.view.SmeInviteContactDialog;
import com.syvavia.core.domain.url.UrlInviteWorkspace;
import com.syvavia.data.contact.datastore.local.ContactLocalDataStoreImpl;
import com.syvavia.data.contact.datastore.remote.ContactRemoteDataStoreImpl;
import com.syvavia.data.contact.repository.ContactRepositoryImpl;
import com.syvavia.config.EkoConfig;
import com.syvavia.config.EkoFeature;
import com.syvavia.config.model.custom.DirectoryConfig;
import com.syvavia.eko.R;
import com.syvavia.internetwork.view.ExternalContactsFragment;
import com.syvavia.internetwork.view.ExternalUserInvitationListActivity;
import com.syvavia.internetwork.view.InviteExternalUserActivity;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The home screen's contacts tab: the contacts active lately, all contacts, and the external ones where the directory
 * allows them; its menu's "Invite" offers the ways to invite.
 */
public class ContactsFragment extends EkoFragmentV2 {

    /**
     * Keys of the invite dialog's items. invite handles INVITE_CODE in its final else branch, so
     * any unmatched key also shows the code.
     */
    private static final int INVITE_LINK = 0;
    private static final int INVITE_CODE = 1;
    private static final int INVITE_EXTERNAL = 2;
    private static final int INVITATIONS = 3;

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once per view, so a change to the directory setting reaches the pager only when the
        // view is rebuilt.
        boolean external = new EkoConfig().getFeatureConfig(EkoFeature.DIRECTORY, DirectoryConfig.class).externalAllowed();
        ViewPager pager = view.findViewById(R.id.contacts_view_pager);
        // With this behaviour, pages learn whether they are visible through setUserVisibleHint.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 is all contacts, and any other position is the external list, which
                // exists only when getCount returns 2.
                return position == 0 ? new AllContactsFragment() : new ExternalContactsFragment();
            }

            @Override
            public int getCount() {
                // With external users off there is one page, so the external fragment is never
                // created.
                return external ? 2 : 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow the same split as getItem: position 0 gets the all-contacts title
                // and every other position gets the external one.
                return getString(position == 0 ? R.string.contacts_tab_all : R.string.contacts_tab_external);
            }
        });
        TabLayout tabs = view.findViewById(R.id.contacts_tabs);
        tabs.setupWithViewPager(pager);
        // With a single page the tab row is hidden, and the list shows alone.
        tabs.setVisibility(external ? View.VISIBLE : View.GONE);
        showActiveContacts(view.findViewById(R.id.contacts_active_recycler_view));
    }

    /** The contacts seen online lately, in a strip above the lists; a tap opens the profile. */
    private void showActiveContacts(RecyclerView strip) {
        // Starts empty and is filled when the active-contacts call returns.
        ActiveContactRecyclerViewAdapter adapter = new ActiveContactRecyclerViewAdapter(Collections.emptyList(),
                userId -> ContactProfileActivity.startInstance(getContext(), userId));
        strip.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        strip.setAdapter(adapter);
        // Failures are only logged, and the strip keeps its earlier state.
        new ContactRepositoryImpl(new ContactLocalDataStoreImpl(), new ContactRemoteDataStoreImpl()).getActiveContacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    adapter.submitList(result.getData());
                    adapter.notifyDataSetChanged();
                    // An empty result hides the strip. For example, when no one was active lately,
                    // the strip takes no space above the lists.
                    strip.setVisibility(result.getData().isEmpty() ? View.GONE : View.VISIBLE);
                }, Timber::e);
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_contacts_tab, menu);
    }

    /** "Invite" lists the ways to invite: the link, the network code and, where the directory allows them, external users. */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Other menu items go to the base class.
        if (item.getItemId() != R.id.action_contacts_invite) {
            return super.onOptionsItemSelected(item);
        }
        // The link and code choices are always offered.
        AlertListDialog.Builder ways = AlertListDialog.builder().setTitle(getString(R.string.contacts_invite))
                .addItem(AlertListDialog.createItem(INVITE_LINK, getString(R.string.contacts_invite_link)))
                .addItem(AlertListDialog.createItem(INVITE_CODE, getString(R.string.contacts_invite_with_code_title)));
        // Read anew on each tap, so the dialog follows the current directory setting.
        if (new EkoConfig().getFeatureConfig(EkoFeature.DIRECTORY, DirectoryConfig.class).externalAllowed()) {
            ways.addItem(AlertListDialog.createItem(INVITE_EXTERNAL, getString(R.string.contacts_invite_external)))
                    .addItem(AlertListDialog.createItem(INVITATIONS, getString(R.string.inter_network_invitations)));
        }
        // The chosen item's key goes to invite, and errors are only logged. Returning true marks
        // the item handled.
        ways.build().show(getChildFragmentManager()).result().subscribe(way -> invite(way.getKey()), Timber::e);
        return true;
    }

    private void invite(int way) {
        if (way == INVITE_EXTERNAL) {
            startActivity(new Intent(getContext(), InviteExternalUserActivity.class));
        } else if (way == INVITATIONS) {
            startActivity(new Intent(getContext(), ExternalUserInvitationListActivity.class));
        } else if (way == INVITE_LINK) {
            // Fetches the invite URL and offers it as plain text through the system share chooser.
            new InviteContactsViewModel(new UrlInviteWorkspace(), new GetCompanyCodeUC()).getInviteUrl()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(url -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, url), getString(R.string.contacts_invite))), Timber::e);
        } else {
            // Fetches the company code and shows it in a dialog tagged with the dialog's class
            // name.
            new GetCompanyCodeUC().execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(code -> SmeInviteContactDialog.create(code).show(getChildFragmentManager(), SmeInviteContactDialog.class.getName()), Timber::e);
        }
    }
}
