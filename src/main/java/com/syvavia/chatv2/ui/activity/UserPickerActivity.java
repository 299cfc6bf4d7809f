/*
 * Contact picker that keeps a list of chosen user ids, seeded from the launching intent.
 * setupContactRecyclerView, a view callback for the presenter made in onCreate, opens the Realm,
 * queries the stored contacts and fills the list. Taps in the list and in the search results both
 * go through toggle, which flips one id and redraws the chips. onPicked returns the ids as the
 * result, subclasses override toggle or onPicked to start chats instead, and the Realm is closed
 * in onDestroy.
 */
package com.syvavia.chatv2.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.RealmLogger;
import com.syvavia.chatv2.model.CreateContactListData;
import com.syvavia.chatv2.presenter.UserPickerPresenter;
import com.syvavia.chatv2.view.UserPickerView;
import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.ContactDB;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.contacts.request.GetNetworkContactsRequest;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.intent.OpenTaskUserPickerIntent;
import com.syvavia.eko.views.ColoredToolbar;
import com.syvavia.search.view.UserPickerSearchResultsView;
import com.ekocustom.cppc.R;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Picks users from the contacts: a tap adds or removes a user, the chosen ones show above the
 * list, the search bar filters by name and its done action returns the chosen ids.
 */
public class UserPickerActivity extends BaseActivity implements UserPickerView {
    ColoredToolbar toolbar;
    RecyclerView recyclerView;
    DragScrollBar dragScrollBar;
    FlowLayout flowLayout;
    ScrollView boundedScrollView;
    UserPickerSearchResultsView resultsView;
    EditText searchBar;

    /**
     * Ids in order of choice; toggle never adds one that is present, and the chips follow this
     * order.
     */
    private final ArrayList<String> selectedUserIds = new ArrayList<>();
    /**
     * Null until setupContactRecyclerView runs; the search checks for that.
     */
    private RealmResults<ContactDB> contacts;
    private Realm realm;

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_user_picker;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ids chosen earlier, passed in by the launching intent; null when none were given.
        List<String> selected = OpenTaskUserPickerIntent.getSelectedUserIds(getIntent());
        if (selected != null) {
            selectedUserIds.addAll(selected);
        }
        new UserPickerPresenter(this, this).init();
    }

    @Override
    protected void onDestroy() {
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }

    @Override
    public void setupContactRecyclerView(CreateContactListData data) {
        // Opened once and reused if this runs again.
        if (realm == null) {
            realm = RealmLogger.getInstance();
        }
        // Live Realm results, so contacts the request below stores later show up in them; the
        // adapter reads them by position.
        contacts = realm.where(ContactDB.class).sort("localPosition").findAll();
        // Only contacts seen elsewhere (a task's assignees) may be stored yet: the network's come as on the contacts tab.
        RoboSpice.with(spiceManager()).execute(GetNetworkContactsRequest.create(0, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ContactAdapter());
        // Draws chips for ids carried in from the intent, now that the Realm showSelected needs is
        // open.
        showSelected();
    }

    @Override
    public void updateContactRecyclerView() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onEmptyContacts() {
        recyclerView.setVisibility(View.GONE);
    }

    boolean onDoneActionClick(TextView textView, int actionId, KeyEvent event) {
        // Only the keyboard's done action confirms; returning false leaves other actions to their
        // default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // Confirms even with nothing chosen; the group chat starter's override ignores an empty
        // list.
        onPicked(selectedUserIds);
        return true;
    }

    protected void onPicked(ArrayList<String> userIds) {
        setResult(RESULT_OK, new OpenTaskUserPickerIntent(this, getClass()).setSelectedUserIds(userIds));
        finish();
    }

    void onQueryText(CharSequence text) {
        // Query and names are both lower-cased in the default locale, so matching ignores case;
        // e.g. "  Ann " becomes "ann" and matches "Joanne".
        String query = text.toString().trim().toLowerCase(Locale.getDefault());
        resultsView.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        List<Contact> matches = new ArrayList<>();
        // A blank query, or contacts not yet loaded, gives no matches, and the results view is
        // hidden.
        if (!query.isEmpty() && contacts != null) {
            for (ContactDB contact : contacts) {
                if (contact.getName(Contacts.getNameSettings()).toLowerCase(Locale.getDefault()).contains(query)) {
                    matches.add(contact);
                }
            }
        }
        resultsView.showResults(matches, this::toggle);
    }

    protected void toggle(Contact contact) {
        // remove returns false when the id was absent, so one call either drops or adds it; two
        // taps restore the list.
        if (!selectedUserIds.remove(contact.get_id())) {
            selectedUserIds.add(contact.get_id());
        }
        showSelected();
    }

    private void showSelected() {
        flowLayout.removeAllViews();
        for (String userId : selectedUserIds) {
            // An id without a stored contact shows as the raw id.
            ContactDB contact = realm.where(ContactDB.class).equalTo("_id", userId).findFirst();
            TextView chip = new TextView(this);
            chip.setText(contact == null ? userId : contact.getName(Contacts.getNameSettings()));
            flowLayout.addView(chip);
        }
        boundedScrollView.setVisibility(selectedUserIds.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = getLayoutInflater().inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ContactDB contact = contacts.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(contact.getName(Contacts.getNameSettings()));
            ((android.widget.Checkable) row).setChecked(selectedUserIds.contains(contact.get_id()));
            // Rebinds at the holder's current adapter position, since the bound position can be
            // stale by tap time.
            row.setOnClickListener(v -> {
                toggle(contact);
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            // Non-null here: contacts is set before the adapter is attached.
            return contacts.size();
        }
    }
}
