/*
 * Binds the compose screen's views into the activity's fields and routes four clicks to the
 * activity's handlers. The constructor runs the base binding first, then looks up each view by id
 * from the source view, casting where the field has a specific type. Each clickable view is kept
 * in its own field so that unbind can detach its listener later. Unbind may run once: it clears
 * every field it set, removes the listeners and then hands off to the base class.
 */
package com.syvavia.BroadcastCompose;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.Activities.BaseActivity_ViewBinding;
import com.syvavia.eko.R;
import com.syvavia.eko.views.TintedProgressBar;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Extends the base activity binding, so the base class's own views are bound and unbound along
 * with these.
 */
public class BroadcastComposeActivity2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private BroadcastComposeActivity2 target;

  /**
   * Kept only so that unbind can remove the click listener from this view; the other three view
   * fields serve the same purpose.
   */
  private View view2131362311;

  private View view2131363011;

  private View view2131363947;

  private View view2131363288;

  public BroadcastComposeActivity2_ViewBinding(BroadcastComposeActivity2 target) {
    // With no source given, the lookup starts from the activity window's decor view, so every id
    // must exist somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  public BroadcastComposeActivity2_ViewBinding(final BroadcastComposeActivity2 target,
      View source) {
    // The base class binds its own fields before this class binds the compose fields.
    super(target, source);

    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.selectedUsers, "field 'flowLayout'", FlowLayout.class);
    target.composeBar = Utils.findRequiredViewAsType(source, R.id.composeBar, "field 'composeBar'", EditText.class);
    // The description names both the field and the click method, and it is used in the error
    // raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.camera_imageview, "field 'cameraImageView' and method 'didClickAddPhoto'");
    target.cameraImageView = Utils.castView(view, R.id.camera_imageview, "field 'cameraImageView'", ImageView.class);
    view2131362311 = view;
    // A debouncing listener collapses rapid repeated taps, so a double tap does not add two
    // photos.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.didClickAddPhoto(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.film_imageview, "field 'filmImageView' and method 'didClickAddFilm'");
    target.filmImageView = Utils.castView(view, R.id.film_imageview, "field 'filmImageView'", ImageView.class);
    view2131363011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.didClickAddFilm(clickedView);
      }
    });
    // The post button is stored as a plain View, so no cast is made and any view type is accepted
    // for this id.
    view = Utils.findRequiredView(source, R.id.post_button, "field 'postButton' and method 'didClickSend'");
    target.postButton = view;
    view2131363947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.didClickSend();
      }
    });
    target.previewContainer = Utils.findRequiredView(source, R.id.preview_container, "field 'previewContainer'");
    target.previewImageView = Utils.findRequiredViewAsType(source, R.id.preview_imageview, "field 'previewImageView'", ImageView.class);
    target.iconPreviewImageview = Utils.findRequiredViewAsType(source, R.id.icon_preview_imageview, "field 'iconPreviewImageview'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_name_textview, "field 'fileNameTextView'", TextView.class);
    target.imageProgressBar = Utils.findRequiredViewAsType(source, R.id.image_progressbar, "field 'imageProgressBar'", TintedProgressBar.class);
    // The delete button has no field on the activity; it is looked up only to attach its click
    // handler and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.image_delete_button, "method 'didClickRemovePhoto'");
    view2131363288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.didClickRemovePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    BroadcastComposeActivity2 target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so a failure partway through still leaves the
    // bindings marked as cleared.
    this.target = null;

    target.flowLayout = null;
    target.composeBar = null;
    target.cameraImageView = null;
    target.filmImageView = null;
    target.postButton = null;
    target.previewContainer = null;
    target.previewImageView = null;
    target.iconPreviewImageview = null;
    target.fileNameTextView = null;
    target.imageProgressBar = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping the activity reachable.
    view2131362311.setOnClickListener(null);
    view2131362311 = null;
    view2131363011.setOnClickListener(null);
    view2131363011 = null;
    view2131363947.setOnClickListener(null);
    view2131363947 = null;
    view2131363288.setOnClickListener(null);
    view2131363288 = null;

    // Base class fields are released last, after this class's own.
    super.unbind();
  }
}
