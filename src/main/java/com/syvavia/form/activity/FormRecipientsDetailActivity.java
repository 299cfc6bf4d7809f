/*
 * Lists the responders of one response level of a stored form, with each responder's response and
 * time or an awaiting note. The form is read by the intent's form id, and the responders of levels
 * whose tier equals the intent's tier fill the list. Their user ids are then resolved to names in
 * a single lookup. Tapping the header opens a user list with those same ids.
 */
package com.syvavia.form.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Models.FormDBv2;
import com.syvavia.Models.FormResponderDB;
import com.syvavia.Models.FormResponseTierDB;
import com.syvavia.Models.FormV2;
import com.syvavia.common.view.ListRowsAdapter;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenFormRecipientsDetailIntent;
import com.syvavia.eko.intent.OpenFormUserListIntent;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.form.Utils.FormUserNames;
import com.syvavia.realm.FormDBv2Getter;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The recipients of one level of a form and their responses, opened by OpenFormRecipientsDetailIntent; the header lists them with their positions. */
public class FormRecipientsDetailActivity extends BaseActivity {
    /**
     * Starts empty and is replaced by the lookup result, so rows show raw user ids until names
     * arrive and the list is redrawn.
     */
    private Map<String, String> names = new HashMap<>();

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.forms_recipients);
        int tier = OpenFormRecipientsDetailIntent.getTier(getIntent());
        FormDBv2 form = FormDBv2Getter.with().idEqualTo(OpenFormRecipientsDetailIntent.getFormId(getIntent())).get();
        ListRowsAdapter<FormResponderDB> responders = new ListRowsAdapter<>(android.R.layout.simple_list_item_2, (row, responder) -> {
            Long at = responder.getRespondedDate();
            ListRowsAdapter.twoLines(row, names.containsKey(responder.getUserId()) ? names.get(responder.getUserId()) : responder.getUserId(),
                    at == null || at == 0L ? getString(R.string.forms_awaiting)
                            : getString(R.string.forms_field_value, FormV2.getResponderLabel(responder), new DateTime(at).toString("dd MMM yyyy HH:mm")));
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(responders);
        ArrayList<String> ids = new ArrayList<>();
        // A missing stored form yields an empty list rather than an error; only levels whose tier
        // matches the intent's tier are used.
        for (FormResponseTierDB level : form == null ? new ArrayList<FormResponseTierDB>() : form.getResponseTiers()) {
            if (level.getTier() != tier) continue;
            responders.set(level.getResponders());
            for (FormResponderDB responder : level.getResponders()) ids.add(responder.getUserId());
        }
        FormUserNames.of(spiceManager(), ids).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(found -> {
            names = found;
            // The adapter already holds the responders, so a redraw is enough for rows to pick up
            // the new names.
            responders.notifyDataSetChanged();
        }, new BaseErrorConsumer());
        TextView header = findViewById(R.id.list_header);
        header.setText(R.string.forms_all_recipients);
        header.setVisibility(View.VISIBLE);
        // The header passes the ids gathered above. They are filled synchronously before the click
        // is possible, so the user list gets every listed responder.
        header.setOnClickListener(v -> startActivity(new OpenFormUserListIntent(this).setUserIds(ids)));
    }
}
