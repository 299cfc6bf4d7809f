/*
 * Lets the user tick recipients for one tier of a form template, chosen from the users the server
 * returns for that template, tier and group, and returns the ticks as the activity result.
 * onCreate reads the title, header detail, preselected ids and maximum count from the launching
 * intent, builds the adapter and starts the request. The response fills the adapter and seeds
 * chosen with the preselected users. Row clicks and the done action both work on the shared chosen
 * list, which every bind reads again through indexOf.
 */
package com.syvavia.form.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.common.json.EkoGsonProvider;
import com.syvavia.common.view.ListRowsAdapter;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenGroupHierarchyAssigneeChooserIntent;
import com.syvavia.eko.intent.UserChooserIntent;
import com.syvavia.form.Utils.Utilities;
import com.syvavia.form.manager.FormManager;
import com.syvavia.form.model.FormUserModel;
import com.syvavia.rxlifecycle.extension.java.SingleExtension;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Chooses the recipients of one level of a form among the users its template allows, opened by
 * OpenGroupHierarchyAssigneeChooserIntent; done returns the level and the chosen users.
 */
public class GroupHierarchyAssigneeChooserActivity extends BaseActivity {
    /**
     * Users ticked so far, in tick order; membership is checked by id, so a different object for
     * the same user still counts as ticked.
     */
    private final ArrayList<FormUserModel> chosen = new ArrayList<>();
    private ListRowsAdapter<FormUserModel> users;

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or empty title from the intent falls back to the generic recipients string.
        setTitle(TextUtils.isEmpty(OpenGroupHierarchyAssigneeChooserIntent.getTitle(getIntent()))
                ? getString(R.string.forms_recipients) : OpenGroupHierarchyAssigneeChooserIntent.getTitle(getIntent()));
        String detail = OpenGroupHierarchyAssigneeChooserIntent.getConditionDetail(getIntent());
        // The header stays hidden unless the intent carries a condition detail.
        if (!TextUtils.isEmpty(detail)) {
            ((TextView) findViewById(R.id.list_header)).setText(detail);
            findViewById(R.id.list_header).setVisibility(View.VISIBLE);
        }
        List<String> given = UserChooserIntent.getSelectedUserIds(getIntent());
        int max = UserChooserIntent.getMaxUserSize(getIntent());
        // The tick comes from chosen on every bind, not from the row's own state, so recycled rows
        // show the right check after notifyDataSetChanged.
        users = new ListRowsAdapter<>(android.R.layout.simple_list_item_multiple_choice, (row, user) -> {
            ((CheckedTextView) row).setText(user.getFullName());
            ((CheckedTextView) row).setChecked(indexOf(user) >= 0);
            row.setOnClickListener(v -> {
                int at = indexOf(user);
                // A ticked user is unticked; an unticked one is added only while fewer than max
                // are chosen, so with max 3 and three ticked a fourth click does nothing. The
                // whole list is then redrawn to refresh the checks.
                if (at >= 0) chosen.remove(at);
                else if (chosen.size() < max) chosen.add(user);
                users.notifyDataSetChanged();
            });
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(users);
        showProgressDialog();
        // Asks for up to FORM_MAX_USERS users from offset 0 for the template's tier within the
        // group, excluding nobody; results are handled on the main thread and dropped once the
        // activity's lifecycle ends.
        FormManager.rpcGetUserTierV4(OpenGroupHierarchyAssigneeChooserIntent.getTemplateId(getIntent()), OpenGroupHierarchyAssigneeChooserIntent.getTier(getIntent()),
                FormManager.getOptionParamWithExcludedUsers(0, UserChooserIntent.FORM_MAX_USERS, OpenGroupHierarchyAssigneeChooserIntent.getGroupId(getIntent()), new ArrayList<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SingleExtension.untilLifecycleEnd(this))
                .subscribe(answer -> {
                    dismissProgressDialog();
                    JSONArray found = answer.optJSONArray("userList");
                    List<FormUserModel> all = new ArrayList<>();
                    // A missing userList leaves the list empty instead of failing.
                    for (int i = 0; found != null && i < found.length(); i++) {
                        FormUserModel user = EkoGsonProvider.get().fromJson(found.getJSONObject(i).toString(), FormUserModel.class);
                        all.add(user);
                        // Preselected ids become ticks only for users the server returned, so an
                        // id absent from the response is not in the returned result.
                        if (given != null && given.contains(user.get_id())) chosen.add(user);
                    }
                    users.set(all);
                }, e -> {
                    dismissProgressDialog();
                    Utilities.presentErrorDialog(this);
                });
    }

    /**
     * Linear scan by id; gives -1 when the user is not chosen.
     */
    private int indexOf(FormUserModel user) {
        for (int i = 0; i < chosen.size(); i++) if (chosen.get(i).get_id().equals(user.get_id())) return i;
        return -1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Items other than done get the default handling.
        if (item.getItemId() != R.id.action_done) return super.onOptionsItemSelected(item);
        ArrayList<String> ids = new ArrayList<>();
        for (FormUserModel user : chosen) ids.add(user.get_id());
        int tier = OpenGroupHierarchyAssigneeChooserIntent.getTier(getIntent());
        // The result carries the template id, tier and hierarchy flag back together with both the
        // chosen users and their ids, in tick order.
        setResult(RESULT_OK, new OpenGroupHierarchyAssigneeChooserIntent(this, OpenGroupHierarchyAssigneeChooserIntent.getTemplateId(getIntent()), tier,
                OpenGroupHierarchyAssigneeChooserIntent.getIsHierarchy(getIntent())).setSelectedHierarchyUsers(chosen).setSelectedUserIds(ids));
        finish();
        return true;
    }
}
