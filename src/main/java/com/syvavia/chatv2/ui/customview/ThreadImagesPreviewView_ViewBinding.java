/*
 * Connects a ThreadImagesPreviewView to its layout with ButterKnife. The constructor finds the
 * required RecyclerView in the source view and stores it in the target's field, and unbind clears
 * that field along with the binding's own reference to the target.
 */
package com.syvavia.chatv2.ui.customview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.eko.R;

public class ThreadImagesPreviewView_ViewBinding implements Unbinder {
    private ThreadImagesPreviewView target;

    public ThreadImagesPreviewView_ViewBinding(ThreadImagesPreviewView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topic_image_preview_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ThreadImagesPreviewView target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
