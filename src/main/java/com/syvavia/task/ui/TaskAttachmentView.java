/*
 * Shows a task's image attachments in a three-column grid and lets the user add and delete them.
 * Every constructor calls init, which inflates the layout, binds the views and builds an empty
 * adapter; the list is filled later through updateTaskAttachments. Adding asks for camera and
 * storage permissions, then opens a camera or gallery picker through the activity given to
 * setActivity. Deletions arrive from the adapter's delete stream: with no task id only the count
 * is refreshed, while for an existing task the server is asked to delete first and the grid item
 * is removed once it replies.
 */
package com.syvavia.task.ui;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.common.rx.PermissionObserver;
import com.syvavia.common.view.BaseCustomView;
import com.syvavia.eko.Fragments.CameraGalleryDialogFragment;
import com.syvavia.eko.Fragments.ErrorDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.NetUtil;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.syvavia.task.model.TaskImageObject;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.model.v2.TaskAttachmentDB;
import com.syvavia.task.ui.adapter.TaskAddImageRecyclerviewAdapter;
import com.syvavia.userprofile.galleryView.GridSpacingItemDecoration;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

public class TaskAttachmentView extends BaseCustomView {

    @BindView(com.ekocustom.cppc.R.id.task_add_attachment_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.task_add_attachment_title_textview)
    TextView titleTextView;
    @BindView(R.id.task_add_attachment_add_textview)
    TextView addTextView;

    /**
     * Needed before the add button is tapped, since both dialogs are shown through its fragment
     * manager.
     */
    private FragmentActivity activity;

    private TaskAddImageRecyclerviewAdapter adapter;
    /**
     * Compared against NO_TASK_ID to decide create mode and whether a delete is sent to the
     * server.
     */
    private String taskId = Task.NO_TASK_ID;

    public TaskAttachmentView(Context context) {
        super(context);
        init();
    }

    public TaskAttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TaskAttachmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
        if (adapter != null) {
            // Create mode is set to true only when a real task id is given; setEditable repeats
            // this so the adapter picks up whichever was set last.
            adapter.setCreateMode(!Objects.equal(taskId, Task.NO_TASK_ID));
        }
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setEditable(boolean editable) {
        // Uses the adapter built during construction; it is non-null for any instance made through
        // the constructors.
        adapter.setDeletable(editable);
        adapter.setCreateMode(!Objects.equal(taskId, Task.NO_TASK_ID));
        addTextView.setVisibility(editable ? VISIBLE : GONE);
    }

    public void init() {
        this.init(Lists.<TaskAttachmentDB>newArrayList());
    }

    public void init(List<TaskAttachmentDB> taskAttachments) {
        // Each call inflates the layout into this view again and adds another grid decoration, so
        // a second call would duplicate them.
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_task_add_image_view, this));

        setupRecyclerView(taskAttachments);
        updateAttachmentCount(taskAttachments.size());
    }

    public void updateTaskAttachments(List<TaskAttachmentDB> taskAttachments) {
        if (adapter != null) {
            // Makes the view visible again even if hideView hid it earlier.
            setVisibility(VISIBLE);
            adapter.setTaskAttachments(taskAttachments);
            updateAttachmentCount(taskAttachments.size());
        }
    }

    public void hideView(boolean hide) {
        setVisibility(hide ? GONE : VISIBLE);
    }

    private void setupRecyclerView(List<TaskAttachmentDB> taskAttachments) {
        if(!taskAttachments.isEmpty()) {
            adapter = new TaskAddImageRecyclerviewAdapter(getContext(), taskAttachments);
        } else {
            adapter = new TaskAddImageRecyclerviewAdapter(getContext());
        }

        int thumbnailSpacing = getResources().getDimensionPixelSize(R.dimen.grid_margin);
        // The span of 3 here must match the GridLayoutManager's span below, or the spacing will
        // not line up with the columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, thumbnailSpacing, true));

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // Turned off so the grid scrolls with its parent instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The delete stream is subscribed once per adapter built.
        adapter.deleteImageObservable().subscribe(deleteAttachmentSubscription);
    }

    @OnClick(R.id.task_add_attachment_add_textview)
    protected void onAddPhotoClick() {
        addPhoto();
    }

    private void addPhoto() {
        RxPermissions.getInstance(getContext())
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new PermissionObserver(getContext(), this) {
                            @Override
                            public void onGrant() {
                                showPickImageDialog();
                            }
                        });
    }

    private void showPickImageDialog() {
        // In airplane mode an error dialog is shown instead of the picker.
        if (NetUtil.isAirplaneModeOn()) {
            ErrorDialogFragment
                    .newInstance("Device Disconnected")
                    .show(activity.getSupportFragmentManager(), "com.syvavia.eko.ERROR_DIALOG");
            return;
        }
        // No picker is shown once the grid holds 6 or more items, and the user is not told why.
        if (adapter.getItemCount() >= 6) return;

        CameraGalleryDialogFragment
                .newInstance(null, 15)
                .show(activity.getSupportFragmentManager(), "com.syvavia.eko.CAMERA_GALLERY_DIALOG");
    }

    private void showAddAttachmentButton(boolean isVisible) {
        addTextView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void deleteAttachment(int position) {
        // Also shows the grid and the add button again, since the item count has just dropped.
        adapter.removeItem(position);
        recyclerView.setVisibility(VISIBLE);

        showAddAttachmentButton(true);
        updateAttachmentCount(adapter.getItemCount());
    }

    private void updateAttachmentCount(int count) {
    }

    private final BaseObserver<TaskImageObject> deleteAttachmentSubscription = new BaseObserver<TaskImageObject>() {
        @Override
        public void onNext(TaskImageObject imageObject) {
            // With no task id there is nothing stored on the server, so only the count is
            // refreshed.
            if (Objects.equal(taskId, Task.NO_TASK_ID)) {
                updateAttachmentCount(adapter.getItemCount());
            } else {
                deleteAttachmentFromTask(imageObject);
            }
        }
    };

    private void deleteAttachmentFromTask(final TaskImageObject imageObject) {
        Task.deleteAttachment(EkoSpiceManager.get(), taskId, imageObject.getAttachmentId())
                .compose(ObservableExtension.<Boolean>untilLifecycleEnd(this))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The local item is removed only after the server confirms, and a position
                        // of -1 leaves the grid as it is.
                        if (imageObject.getPosition() != -1) deleteAttachment(imageObject.getPosition());
                    }
                });
    }
}
