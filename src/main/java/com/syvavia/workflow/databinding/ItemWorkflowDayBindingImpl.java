/*
 * Binds a workflow day row. A WorkflowDaysListItem supplies the text and observable selected and
 * enabled flags; a WorkflowDaysListItemColor supplies the active and inactive colors. Setters and
 * field-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings copies and
 * clears those bits under the lock. It then recomputes only the values whose inputs changed and
 * writes them to the tint of the background image, the clickability of the select button and the
 * text view. Bits 0x20 to 0x100 are set only inside executeBindings, to record which branch a flag
 * value took.
 */
package com.syvavia.workflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavia.workflow.BR;

public class ItemWorkflowDayBindingImpl extends ItemWorkflowDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemWorkflowDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root RelativeLayout, index 1 the ImageView and
        // index 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWorkflowDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local observable slots, matching the isSelected (0) and isEnable (1)
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.buttonBackground.setTag(null);
        this.buttonSelect.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask used in executeBindings (0x14, 0x1d, 0x16), so it
                // forces all three view writes. It replaces the bits rather than adding to them.
                mDirtyFlags = 0x10L;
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
        // Returns false for ids this layout does not declare, so the caller knows the variable was
        // ignored.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.syvavia.workflow.model.WorkflowDaysListItem) variable);
        }
        else if (BR.color == variableId) {
            setColor((com.syvavia.workflow.model.WorkflowDaysListItemColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.syvavia.workflow.model.WorkflowDaysListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in masks 0x14, 0x1d and 0x16, so a new model recomputes the text, the
            // tint and the clickability.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setColor(@Nullable com.syvavia.workflow.model.WorkflowDaysListItemColor Color) {
        this.mColor = Color;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x1d, so a new color recomputes only the tint.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelIsEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsSelected(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsSelected, int fieldId) {
        // Only whole-object notifications mark it dirty; any other property id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0x1d, so selection changes recompute only the tint.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsEnable(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0x16, so enabled changes recompute only the
                    // clickability.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvavia.workflow.model.WorkflowDaysListItem model = mModel;
        com.syvavia.workflow.model.WorkflowDaysListItemColor color = mColor;
        int modelActiveColorModelInactiveColorPoint = 0;
        int colorActiveColor = 0;
        int colorInactiveColor = 0;
        java.lang.String modelText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelIsEnable = null;
        java.lang.Boolean modelIsEnableGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelIsSelected = null;
        java.lang.Boolean modelIsSelectedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsEnableGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsSelectedGet = false;

        // 0x1f covers all five input bits; when none is set, only the view-write checks below run.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x14L) != 0)) {
                    if (model != null) {
                        // read model.text
                        modelText = model.getText();
                    }
            }
            if (((dirtyFlags & 0x1dL) != 0)) {

                    if (model != null) {
                        // read model.isSelected
                        modelIsSelected = model.isSelected();
                    }
                    // Moves slot 0's listener to the current field, or drops it when the model or
                    // field is null.
                    updateRegistration(0, modelIsSelected);


                    if (modelIsSelected != null) {
                        // read model.isSelected.get()
                        modelIsSelectedGet = modelIsSelected.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isSelected.get())
                    androidxDatabindingViewDataBindingSafeUnboxModelIsSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIsSelectedGet);
                // safeUnbox turns a null Boolean into false, so a missing model or field counts as
                // not selected.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelIsSelectedGet) {
                            // 0x40 means selected, so the active color is read; 0x20 means not
                            // selected, so the inactive color is read.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if (((dirtyFlags & 0x16L) != 0)) {

                    if (model != null) {
                        // read model.isEnable
                        modelIsEnable = model.isEnable();
                    }
                    // Moves slot 1's listener to the current isEnable field, or drops it when
                    // there is none.
                    updateRegistration(1, modelIsEnable);


                    if (modelIsEnable != null) {
                        // read model.isEnable.get()
                        modelIsEnableGet = modelIsEnable.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isEnable.get())
                    androidxDatabindingViewDataBindingSafeUnboxModelIsEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIsEnableGet);
                if((dirtyFlags & 0x16L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelIsEnableGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // Only the color for the chosen branch is read, and the other stays 0. When color is null
        // the tint becomes 0 in either case.
        if ((dirtyFlags & 0x60L) != 0) {

                if ((dirtyFlags & 0x40L) != 0) {
                    if (color != null) {
                        // read color.activeColor
                        colorActiveColor = color.getActiveColor();
                    }
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    if (color != null) {
                        // read color.inactiveColor
                        colorInactiveColor = color.getInactiveColor();
                    }
                }
        }

        if ((dirtyFlags & 0x1dL) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(model.isSelected.get())) ? (color.activeColor) : (color.inactiveColor)
                modelActiveColorModelInactiveColorPoint = ((androidxDatabindingViewDataBindingSafeUnboxModelIsSelectedGet) ? (colorActiveColor) : (colorInactiveColor));
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // image tint requires API 21
            if(getBuildSdkInt() >= 21) {

                // The single int color is wrapped into a ColorStateList for setImageTintList.
                this.buttonBackground.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelActiveColorModelInactiveColorPoint));
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A null model or null isEnable value unboxes to false, leaving the button not
            // clickable.
            this.buttonSelect.setClickable(androidxDatabindingViewDataBindingSafeUnboxModelIsEnableGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // With no model, modelText stays null and is passed to the text view as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isSelected
        flag 1 (0x2L): model.isEnable
        flag 2 (0x4L): model
        flag 3 (0x8L): color
        flag 4 (0x10L): null
    flag mapping end*/
}
