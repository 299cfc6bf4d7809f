/*
 * A compose screen built around a presenter that drives it through the BroadcastView methods. The
 * presenter loads the groups and reports list changes, selection and send readiness. It finally
 * calls send with the chosen names and ids, which shows a confirmation and posts the text and
 * attachment in one request. Picking a photo or film goes through the system content picker. The
 * result is uploaded through ImageService, and on success the attachment holds its type and URL.
 */
package com.syvavia.BroadcastCompose;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.BroadcastCompose.adapter.BroadcastRenderer;
import com.syvavia.BroadcastCompose.model.BroadcastGroup;
import com.syvavia.Stream.requests.RequestAction;
import com.syvavia.common.dialog.ConfirmDialogFragment;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.Fragments.ErrorDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.ImageService;
import com.syvavia.eko.views.TintedProgressBar;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.rx.BaseObserver;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/** Composes one message (text, and a photo or film) and sends it to each chosen broadcast group. */
public class BroadcastComposeActivity2 extends BaseActivity implements BroadcastView, BroadcastRenderer.OnSelectListener {
    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_FILM = 2;

    FlowLayout flowLayout;
    EditText composeBar;
    ImageView cameraImageView;
    ImageView filmImageView;
    View postButton;
    View previewContainer;
    ImageView previewImageView;
    ImageView iconPreviewImageview;
    TextView fileNameTextView;
    TintedProgressBar imageProgressBar;

    private BroadcastPresenter presenter;
    private RVRendererAdapter<BroadcastGroup> adapter;
    /**
     * Null when nothing is attached; otherwise an object with a type of image or video and a data
     * URL, sent as is.
     */
    private JSONObject attachment;

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_broadcast_compose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter calls back into this activity, so it is created only after super.onCreate
        // has set up the layout.
        presenter = new BroadcastPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initToolbar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.create_chat_broadcast);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.broadcast_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RVRendererAdapter<>(new RendererBuilder<>(new BroadcastRenderer(this)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setEnabled(boolean enabled) {
        postButton.setEnabled(enabled);
        // A disabled button is shown at half opacity.
        postButton.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void showLoadingState(boolean loading) {
        findViewById(R.id.broadcast_loading).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyDataSetChanged(List<BroadcastGroup> groups) {
        // diffUpdate applies the new list, and the full notify follows it.
        adapter.diffUpdate(groups);
        adapter.notifyDataSetChanged();
        // The row of chosen names is rebuilt from scratch on each refresh, in list order, one
        // plain label per selected group.
        flowLayout.removeAllViews();
        for (BroadcastGroup group : groups) {
            if (group.isSelected()) {
                TextView name = new TextView(this);
                name.setText(group.getName());
                name.setPadding(8, 4, 8, 4);
                flowLayout.addView(name);
            }
        }
    }

    @Override
    public void rangeInserted(int offset, int length) {
        // The range methods forward the presenter's fine-grained changes to the adapter unchanged.
        adapter.notifyItemRangeInserted(offset, length);
    }

    @Override
    public void rangeRemoved(int offset, int length) {
        adapter.notifyItemRangeRemoved(offset, length);
    }

    @Override
    public void moved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void rangeChanged(int position, int length, Object payload) {
        adapter.notifyItemRangeChanged(position, length, payload);
    }

    @Override
    public void onSelect(String id) {
        presenter.onSelected(id);
    }

    /** Asks to send to the named groups; once confirmed the server posts to each of them. */
    @Override
    public void send(List<CharSequence> names, List<CharSequence> ids) {
        // The request is built only when the dialog confirms. The message text and attachment are
        // read at that moment, not when send was called.
        ConfirmDialogFragment.builder()
                .setText(getString(R.string.broadcast_confirm, String.join(", ", names)))
                .build()
                .show(getSupportFragmentManager())
                .confirm()
                .flatMap(confirmed -> EkoSpiceExecutor.INSTANCE.execute(RequestAction.SEND_BROADCAST.toRequest()
                        .params(new JSONArray(ids), composeBar.getText().toString(), attachment)))
                .subscribe(new BaseObserver<RxRpcCallback.Result>() {
                    @Override
                    public void onNext(RxRpcCallback.Result result) {
                        Toast.makeText(BroadcastComposeActivity2.this, R.string.broadcast_sent, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base handling before showing the error text in a dialog.
                        super.onError(e);
                        ErrorDialogFragment.create(getString(R.string.general_error), e.getMessage())
                                .show(getSupportFragmentManager(), "com.syvavia.eko.ERROR_DIALOG");
                    }
                });
    }

    void didClickAddPhoto(View view) {
        pick("image/*", REQUEST_PHOTO);
    }

    void didClickAddFilm(View view) {
        pick("video/*", REQUEST_FILM);
    }

    void didClickSend() {
        presenter.onSendClicked();
    }

    void didClickRemovePhoto() {
        // Clearing the field means the next send goes without an attachment.
        attachment = null;
        previewContainer.setVisibility(View.GONE);
    }

    private void pick(String type, int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(type), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the base class.
        if (requestCode != REQUEST_PHOTO && requestCode != REQUEST_FILM) {
            return;
        }
        boolean photo = requestCode == REQUEST_PHOTO;
        ImageService.onImageResult(requestCode, resultCode, data, new ImageService.FilePickerCallback() {
            @Override
            public void run() {
                imageProgressBar.setVisibility(View.GONE);
                // A null url hides the preview and drops the attachment; otherwise the type
                // follows the request that picked it.
                attachment = url == null ? null : new JSONObject(java.util.Map.of("type", photo ? "image" : "video", "data", url));
                if (url == null) {
                    previewContainer.setVisibility(View.GONE);
                }
            }
        }, thumbnail -> {
            // Shows the preview with its progress bar while the file is being handled.
            previewContainer.setVisibility(View.VISIBLE);
            imageProgressBar.setVisibility(View.VISIBLE);
            previewImageView.setImageURI(photo ? Uri.fromFile(thumbnail) : null);
            // A film shows a generic icon instead of a thumbnail.
            iconPreviewImageview.setVisibility(photo ? View.GONE : View.VISIBLE);
            // Uses the last segment of the returned URI, or the thumbnail's file name when the
            // result carries no URI.
            fileNameTextView.setText(data.getData() == null ? thumbnail.getName() : data.getData().getLastPathSegment());
        }, this, null, ImageService.AspectRatio.any());
    }
}
