/*
 * Shows labels as multiple-choice rows and keeps the choice as id lists on the activity: selected
 * holds ticked ids, locked holds ids that cannot be changed, and before holds the task's label ids
 * when the screen opened. The presenter fills the rows through updateRecyclerView and
 * selectTagList. The done action sends the change from before to selected and closes once it
 * succeeds.
 */
package com.syvavia.task.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Models.TaskDB;
import com.syvavia.Models.TaskTagDB;
import com.syvavia.common.view.ListRowsAdapter;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.TaskEditDetailIntent;
import com.syvavia.realm.TaskDBGetter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.task.model.ArrayListStringDifferentiator;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.model.v2.TaskTag;
import com.syvavia.task.presenter.TagChooserPresenter;
import com.syvavia.task.view.TagChooserView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/** Chooses a task's labels, opened from the task screen's menu: search, create a missing one, tick, done. */
public class TagChooserActivity extends BaseActivity implements TagChooserView {
    private ListRowsAdapter<TaskTagDB> shown;
    private final ArrayList<String> selected = new ArrayList<>();
    private final List<String> locked = new ArrayList<>();
    /**
     * The diff base for the done action; it is filled once in onCreate and only read afterwards.
     */
    private ArrayList<String> before;
    private String taskId;

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_tag_chooser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.task_labels);
        taskId = TaskEditDetailIntent.getTaskId(getIntent());
        TaskDB task = TaskDBGetter.with()._idEqualTo(taskId).get();
        // With no stored task, the base is empty.
        before = task == null ? new ArrayList<>() : TaskTag.taskTagIndexToArrayString(task);
        TagChooserPresenter presenter = new TagChooserPresenter(this, this);
        RecyclerView list = findViewById(R.id.tag_chooser_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(shown = new ListRowsAdapter<>(android.R.layout.simple_list_item_multiple_choice, (row, tag) -> {
            ((CheckedTextView) row).setText(tag.getText());
            ((CheckedTextView) row).setChecked(selected.contains(tag.get_id()));
            // A disabled row fires no click, so a locked label cannot be unticked here.
            row.setEnabled(!locked.contains(tag.get_id()));
            row.setOnClickListener(v -> {
                // remove reports whether the id was ticked, so one call both unticks it and
                // decides whether to tick it instead.
                if (!selected.remove(tag.get_id())) selected.add(tag.get_id());
                // Every row is rebound, since only the id lists changed and the adapter's rows
                // stay the same.
                shown.notifyDataSetChanged();
            });
        }));
        EditText search = findViewById(R.id.tag_chooser_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Whitespace-only text neither searches nor offers creation.
                if (!text.isEmpty()) presenter.search(text);
                else showCreateTagView(false);
            }
        });
        // The create row sends the same trimmed text that showCreateTagView puts in its label.
        findViewById(R.id.tag_chooser_create).setOnClickListener(v -> presenter.onCreateNewTagClick(search.getText().toString().trim()));
        presenter.init();
        // A copy goes to the presenter, so before stays the base even if that list is changed.
        presenter.restoreSelectedTags(new ArrayList<>(before), taskId);
    }

    @Override
    public void showProgressBar(boolean show) {
        findViewById(R.id.tag_chooser_progress).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateRecyclerView(List<TaskTagDB> tags) {
        shown.set(tags);
    }

    @Override
    public void showCreateTagView(boolean show) {
        TextView create = findViewById(R.id.tag_chooser_create);
        String text = ((EditText) findViewById(R.id.tag_chooser_search)).getText().toString().trim();
        create.setText(getString(R.string.task_create_label, text));
        // Shown only when asked and when the box holds text, so an empty label is never offered.
        create.setVisibility(show && !text.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The task's labels: ticked, and locked when another user put them on. */
    @Override
    public void selectTagList(List<TaskTagDB> tags) {
        for (TaskTagDB tag : tags) {
            if (!selected.contains(tag.get_id())) selected.add(tag.get_id());
            // Only adds: a label passed here is ticked again even if the user unticked it, and one
            // that is not editable becomes locked.
            if (!tag.getEditable()) locked.add(tag.get_id());
        }
        updateRecyclerView(tags);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() != R.id.action_done) return super.onOptionsItemSelected(item);
        // Nothing is sent until done: the request carries the labels at open against the ticked
        // ones, and the screen closes when it answers.
        Task.updateLabels(spiceManager(), taskId, new ArrayListStringDifferentiator(before, selected))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean done) {
                        finish();
                    }
                });
        return true;
    }
}
