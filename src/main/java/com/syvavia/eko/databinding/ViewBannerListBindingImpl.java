/*
 * Binds a ChatListBannerListModel to a RecyclerView by passing the model's current banner list to
 * setRecyclerViewProperties. It also watches the list's ObservableField. In executeBindings,
 * updateRegistration subscribes slot 0 to the current field. When that field reports a change,
 * onFieldChange sets a dirty bit and returns true so a rebind follows. The flag bits are 0x1 for a
 * list change, 0x2 for a new model and 0x4 for a full invalidate.
 */
package com.syvavia.eko.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavia.eko.BR;

public class ViewBannerListBindingImpl extends ViewBannerListBinding  {

    public ViewBannerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 2 slots with no id map: slot 0 becomes the root FrameLayout and slot 1 the
        // RecyclerView, as the super call below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ViewBannerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, leaving room for one registered observable, the banner
        // list, at index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.listBanners.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerListModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 only marks the model as new; the subscription to its list is replaced later
            // in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 is the banner list registered in executeBindings; any other index is ignored
            // and returns false.
            case 0 :
                return onChangeModelBannerList((androidx.databinding.ObservableField<java.util.List<com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBannerList(androidx.databinding.ObservableField<java.util.List<com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner>> ModelBannerList, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty; other field ids return false,
        // so they cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerListModel model = mModel;
        androidx.databinding.ObservableField<java.util.List<com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner>> modelBannerList = null;
        java.util.List<com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner> modelBannerListGet = null;

        // Any of the three bits re-reads the list. With a null model, updateRegistration(0, null)
        // is still called and setRecyclerViewProperties receives a null list.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.bannerList
                    modelBannerList = model.getBannerList();
                }
                updateRegistration(0, modelBannerList);
                if (modelBannerList != null) {
                    // read model.bannerList.get()
                    modelBannerListGet = modelBannerList.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.syvavia.presentation.extensions.recyclerview.RecyclerViewExtensionsKt.setRecyclerViewProperties(this.listBanners, modelBannerListGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.bannerList
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
