/*
 * Connects ArchivedThreadActivity's view fields to its layout: the constructor looks up the
 * toolbar, list and empty-state text and assigns them, and unbind clears them again and can run
 * only once.
 */
package com.syvavia.Thread;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.syvavia.eko.Activities.BaseActivity_ViewBinding;
import com.ekocustom.cppc.R;

public class ArchivedThreadActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ArchivedThreadActivity target;

    public ArchivedThreadActivity_ViewBinding(ArchivedThreadActivity target) {
        // With no view given, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ArchivedThreadActivity_ViewBinding(ArchivedThreadActivity target, View view) {
        super(target, view);
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name is used in that error.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mListView = Utils.findRequiredViewAsType(view, com.syvavia.eko.R.id.listView, "field 'mListView'", ArchivedThreadListView.class);
        target.mEmptyTextView = Utils.findRequiredViewAsType(view, com.syvavia.eko.R.id.no_archived_topics_textview, "field 'mEmptyTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ArchivedThreadActivity target = this.target;
        // A second unbind call throws, since the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mListView = null;
        target.mEmptyTextView = null;

        // The base binding is released only after this class's own fields are nulled.
        super.unbind();
    }
}
