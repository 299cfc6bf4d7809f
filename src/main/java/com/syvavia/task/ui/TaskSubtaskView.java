/*
 * A checklist editor with two modes, chosen by whether taskId equals Task.NO_TASK_ID. In create
 * mode the items are plain strings held in a CreateCheckListRecyclerViewAdapter and read back with
 * getChecklistStrings. In edit mode, attaching to a window creates a TaskSubtaskPresenter, which
 * calls updateEditableView to install an EditCheckListRecyclerViewAdapter built from the task's
 * checklist. A newline typed in the text field adds the typed text as an item in the adapter for
 * the current mode. Edit-mode list changes go to the TaskSubtaskViewListener, and item status
 * changes go to the presenter. taskId must be set before inflation, because setupRecyclerView
 * reads the mode.
 */
package com.syvavia.task.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.legacy.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvavia.Models.CheckListItemDB;
import com.syvavia.Models.TaskDB;
import com.syvavia.common.view.BaseCustomView;
import com.syvavia.eko.R;
import com.syvavia.rxlifecycle.extension.ViewKt;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.presenter.TaskSubtaskPresenter;
import com.syvavia.task.ui.adapter.CreateCheckListRecyclerViewAdapter;
import com.syvavia.task.ui.adapter.EditCheckListRecyclerViewAdapter;
import com.syvavia.task.view.TaskSubtaskViewView;
import com.syvavia.util.Colors;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class TaskSubtaskView extends BaseCustomView implements TaskSubtaskViewView, EditCheckListRecyclerViewAdapter.Listener {

    /**
     * Null until an init overload inflates the layout and ButterKnife binds it.
     */
    @BindView(R.id.task_add_checklist_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.task_add_checklist_edittext)
    EditText editText;

    private CreateCheckListRecyclerViewAdapter createAdapter;
    private EditCheckListRecyclerViewAdapter editAdapter;
    private TaskSubtaskPresenter presenter;

    /**
     * The default keeps the view in create mode until init with a task id replaces it.
     */
    private String taskId = Task.NO_TASK_ID;
    private boolean viewOnly;

    public boolean isCreateMode() {
        return Objects.equal(Task.NO_TASK_ID, taskId);
    }

    /**
     * Updates the field and the adapter only once the edit adapter exists; before then the flag is
     * just stored, and updateEditableView reads it later.
     */
    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
        if (editAdapter != null) {
            showEditText(!this.viewOnly);
            editAdapter.setViewOnly(this.viewOnly);
        }
    }

    @Override
    public void showEditText(boolean show) {
        editText.setVisibility(show ? VISIBLE : GONE);
    }


    public interface TaskSubtaskViewListener {
        void onSubtaskUpdated(List<CheckListItemDB> subtasks);

        void onSubtaskEditing();
    }

    private TaskSubtaskViewListener taskSubtaskViewListener;

    /**
     * The fields are assigned before init() so that setupRecyclerView sees the right mode and the
     * presenter receives the right viewOnly.
     */
    public void init(TaskSubtaskViewListener taskSubtaskViewListener, String taskId, boolean viewOnly) {
        this.taskId = taskId;
        this.viewOnly = viewOnly;
        this.taskSubtaskViewListener = taskSubtaskViewListener;
        init();
    }

    /**
     * Leaves taskId unchanged, so the mode comes from the current field, which is NO_TASK_ID
     * unless set earlier.
     */
    public void init(TaskSubtaskViewListener taskSubtaskViewListener) {
        View view = inflate(getContext(), R.layout.view_task_subtask, this);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        // Uses KEYCODE_ENTER as the IME action id under the "ADD" label.
        editText.setImeActionLabel("ADD", KeyEvent.KEYCODE_ENTER);
        editText.setHintTextColor(Colors.INSTANCE.action());
        this.taskSubtaskViewListener = taskSubtaskViewListener;
    }

    public void init() {
        View view = inflate(getContext(), R.layout.view_task_subtask, this);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        editText.setImeActionLabel("ADD", KeyEvent.KEYCODE_ENTER);
        editText.setHintTextColor(Colors.INSTANCE.action());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Create mode has no presenter; each attach in edit mode creates a fresh one, which loads
        // the task for taskId.
        if (!isCreateMode()) {
            presenter = new TaskSubtaskPresenter(this, ViewKt.lifecycleProviderFromView(this));
            presenter.init(taskId, viewOnly);
        }
    }

    public TaskSubtaskView(Context context) {
        super(context);
    }

    public TaskSubtaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskSubtaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns an empty list in edit mode, where there is no create adapter.
     */
    public ArrayList<String> getChecklistStrings() {
        return createAdapter != null ? createAdapter.getCheckListStrings() : Lists.<String>newArrayList();
    }

    private void setupRecyclerView() {
        // The field starts with a transparent tint, and focus changes switch it in create mode.
        changeEditTextColor(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (isCreateMode()) {
            createAdapter = new CreateCheckListRecyclerViewAdapter(new ArrayList<String>());
            recyclerView.setAdapter(createAdapter);

            // In edit mode the watcher is added in updateEditableView instead.
            editText.addTextChangedListener(watcher);

            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    changeEditTextColor(hasFocus);
                }
            });
        }
    }

    @Override
    public void updateEditableView(TaskDB task) {
        // Each call replaces the adapter with one built from the task's checklist and sends the
        // full item list to the outer listener, which must already be set.
        editAdapter = new EditCheckListRecyclerViewAdapter(this, task.getChecklist(), viewOnly);
        recyclerView.setAdapter(editAdapter);

        editText.addTextChangedListener(watcher);
        setVisibility(VISIBLE);

        this.taskSubtaskViewListener.onSubtaskUpdated(editAdapter.getCheckListItems());
    }

    @Override
    public void hideView() {
        setVisibility(GONE);
    }

    @Override
    public void clearComposingText() {
        editText.setText("");
    }

    /**
     * Receives list changes from the edit adapter and forwards them through taskSubtaskUpdated to
     * the outer listener.
     */
    @Override
    public void onSubtaskUpdated(List<CheckListItemDB> subtasks) {
        taskSubtaskUpdated(subtasks);
    }

    @Override
    public void onSubtaskItemUpdated(CheckListItemDB subtaskItem) {
        // Sends the item id and its done state to the presenter, which exists only in edit mode,
        // where the edit adapter lives.
        presenter.updateSubtaskStatus(taskId, subtaskItem.get_id(), subtaskItem.isDone());
    }

    @Override
    public void onSubtaskEditing() {
        taskSubtaskViewListener.onSubtaskEditing();
    }

    @Override
    public void taskSubtaskUpdated(List<CheckListItemDB> subtasks) {
        this.taskSubtaskViewListener.onSubtaskUpdated(subtasks);
    }

    private void changeEditTextColor(boolean focused) {
        // Theme color while focused, transparent otherwise.
        ColorStateList colorStateList = ColorStateList.valueOf(focused ? Colors.INSTANCE.theme() : getResources().getColor(R.color.transparent));
        ViewCompat.setBackgroundTintList(editText, colorStateList);
    }

    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes the inserted range, so only newly typed characters are checked for a newline.
            checkForNewLine(s, start, count);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // A typed newline commits the current text as a new checklist item
    private void checkForNewLine(CharSequence s, int start, int count) {
        // Scans only the inserted characters. On a newline, every newline is removed from the
        // whole text and it is trimmed; typing "Buy milk" then Enter adds "Buy milk" and clears
        // the field. Text that is only spaces leaves an empty field and adds nothing. The setText
        // calls trigger this watcher again, but the new text has no newline, so nothing more
        // happens.
        int end = start + count;
        for (int i = start; i < end; i++) {
            if (s.charAt(i) == '\n') {
                String text = editText.getText().toString().replace("\n", "").trim();
                editText.setText(text);
                if (!TextUtils.isEmpty(text) && !Objects.equal("", text)) {
                    if (isCreateMode()) {
                        createAdapter.addChecklistItem(text);
                        editText.setText("");
                    } else {
                        editAdapter.addChecklistItem(text);
                        editText.setText("");
                        // Only edit mode reports the new list to the outer listener; create-mode
                        // items are read later through getChecklistStrings.
                        this.taskSubtaskViewListener.onSubtaskUpdated(editAdapter.getCheckListItems());
                    }
                }
            }
        }
    }
}
