/*
 * Binds a ChatListBanner to a banner layout by putting the model's title into a TextView, while
 * the close button is only exposed as a view. mDirtyFlags records what changed: bit 0x1 means a
 * new model and bit 0x2 means a full invalidate. setModel and invalidateAll each set their bit and
 * request a rebind. executeBindings later takes and clears the flags under the lock and writes the
 * title if either bit was set.
 */
package com.syvavia.eko.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavia.eko.BR;

public class ViewBannerBindingImpl extends ViewBannerBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the close button's view id at slot 2 of the 3-slot array that mapBindings fills for
        // the constructor below.
        sViewsWithIds.put(com.syvavia.eko.R.id.banner_close, 2);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false and leaves the binding untouched.
        if (BR.model == variableId) {
            setModel((com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs in bit 0x1 rather than assigning, so a pending invalidate bit 0x2 is kept. Doing
            // it under the lock keeps concurrent updates from losing bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change made while binding runs sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner model = mModel;
        java.lang.String modelTitle = null;

        // The mask 0x3 covers both the model bit and the invalidate bit. With a null model,
        // modelTitle stays null and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
