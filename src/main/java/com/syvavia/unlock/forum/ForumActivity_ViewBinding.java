/*
 * Wires ForumActivity's view fields and click handlers to the inflated layout, and undoes that
 * wiring on unbind. The constructor first lets the base binding bind its own views. It then looks
 * up each required view under source and assigns it to the activity's field. Each clickable view
 * gets a debouncing listener that calls the matching activity method. Every view given a listener
 * is also kept in a field of this class, so unbind can detach it before the base class clears its
 * own part.
 */
package com.syvavia.unlock.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.Activities.BaseActivityV2_ViewBinding;
import com.syvavia.eko.R;
import com.syvavia.eko.views.AnimatedFabFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ForumActivity_ViewBinding extends BaseActivityV2_ViewBinding {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private ForumActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners. The
     * back button behind the last of these has no field in the activity.
     */
    private View view2131296349;
    private View view2131297752;
    private View view2131296644;
    private View view2131296571;
    private View view2131296590;
    private View view2131296411;

    public ForumActivity_ViewBinding(ForumActivity target) {
        // Uses the window's decor view as the search root, so every id below must be somewhere in
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public ForumActivity_ViewBinding(final ForumActivity target, View source) {
        // The base binding runs first, so the base class's own views are bound before the forum
        // ones.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is missing or the view
        // has another type. A layout change that drops or retypes one of these views therefore
        // breaks binding as soon as the activity binds.
        target.topicsRecylcerView = Utils.findRequiredViewAsType(source, R.id.topics_recylcerview, "field 'topicsRecylcerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.background_imageview, "field 'imageView' and method 'didClickOpenHubDetail'");
        target.imageView = Utils.castView(view, R.id.background_imageview, "field 'imageView'", ImageView.class);
        view2131296349 = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap calls didClickOpenHubDetail once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickOpenHubDetail();
            }
        });
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
        target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_textview, "field 'subTitleTextView'", TextView.class);
        target.actionBarBg = Utils.findRequiredView(source, R.id.custom_bar_bg, "field 'actionBarBg'");
        target.mAnimatedFab = Utils.findRequiredViewAsType(source, R.id.create_chat_fab, "field 'mAnimatedFab'", AnimatedFabFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.button_create_topic, "field 'createFab' and method 'didClickCreateTopic'");
        target.createFab = Utils.castView(view, R.id.button_create_topic, "field 'createFab'", FloatingActionButton.class);
        view2131297752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickCreateTopic();
            }
        });
        target.mSheetView = Utils.findRequiredView(source, R.id.sheet_create_topic, "field 'mSheetView'");
        target.mCreateLayout = Utils.findRequiredViewAsType(source, R.id.create_layout, "field 'mCreateLayout'", ViewGroup.class);
        target.mOverlayView = Utils.findRequiredView(source, R.id.sheet_overlay, "field 'mOverlayView'");
        target.welcomeLayout = Utils.findRequiredView(source, R.id.welcome_layout, "field 'welcomeLayout'");
        view = Utils.findRequiredView(source, R.id.question_sheet, "field 'questionSheet' and method 'didClickCreateQuestion'");
        target.questionSheet = Utils.castView(view, R.id.question_sheet, "field 'questionSheet'", RelativeLayout.class);
        view2131296644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickCreateQuestion();
            }
        });
        view = Utils.findRequiredView(source, R.id.poll_sheet, "field 'pollSheet' and method 'didClickCreatePollQuestion'");
        target.pollSheet = Utils.castView(view, R.id.poll_sheet, "field 'pollSheet'", RelativeLayout.class);
        view2131296571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickCreatePollQuestion();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_sheet, "field 'shareSheet' and method 'didClickCreateSharing'");
        target.shareSheet = Utils.castView(view, R.id.share_sheet, "field 'shareSheet'", RelativeLayout.class);
        view2131296590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickCreateSharing();
            }
        });
        // This view is bound only for its click handler, and the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.imageView9, "method 'didClickBack'");
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        ForumActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        target.topicsRecylcerView = null;
        target.imageView = null;
        target.titleTextView = null;
        target.subTitleTextView = null;
        target.actionBarBg = null;
        target.mAnimatedFab = null;
        target.createFab = null;
        target.mSheetView = null;
        target.mCreateLayout = null;
        target.mOverlayView = null;
        target.welcomeLayout = null;
        target.questionSheet = null;
        target.pollSheet = null;
        target.shareSheet = null;

        // Removing the listeners drops the anonymous classes' references to target, which they
        // captured as a final constructor parameter.
        view2131296349.setOnClickListener(null);
        view2131296349 = null;
        view2131297752.setOnClickListener(null);
        view2131297752 = null;
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
        view2131296571.setOnClickListener(null);
        view2131296571 = null;
        view2131296590.setOnClickListener(null);
        view2131296590 = null;
        view2131296411.setOnClickListener(null);
        view2131296411 = null;

        // Base views are released last, the reverse of the constructor, which bound them first.
        super.unbind();
    }
}
