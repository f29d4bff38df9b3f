/*
 * Binds the label template screen: it pushes a load-more listener and a refresh listener onto a
 * refresh layout, and an adapter plus a list-visibility value onto a RecyclerView. The listener,
 * adapter and state setters store a value, set one bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and redoes only the view updates whose mask
 * overlaps them. The state holder's empty-data field is observed as local field 0, so a change to
 * it comes back through onFieldChange and feeds the next pass. The constructor ends with
 * invalidateAll so the first pass binds everything.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;
import app.binding.RecyclerViewUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.pelrinia.printer.R;

import refresh.SmartRefreshBindingAdapter;

public class FragmentLabelTemplateBindingImpl extends FragmentLabelTemplateBinding  {

    /**
     * No included layouts here, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to slots 3 to 5 of the bindings array, so
        // mapBindings can find these views by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ms, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.ll_group_select, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLabelTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: slots 0 to 2 hold views tagged in the layout, and slots 3 to 5
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLabelTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case in onFieldChange.
        // Each cast takes its view by slot index, so these indices must stay in step with
        // sViewsWithIds and the layout tags.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[4]
            , (com.pelrinia.printer.util.view.MyMultipleStatusView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.pelrinia.printer.label.view.TemplateTap) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for mapping, now that they are held in fields.
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvTemplate.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x40 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings (0x45, 0x42, 0x60, 0x48), so a
                // full invalidation reruns all four updates.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including 0x1 set by a change to the observed empty-data
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter, and returns false for any id this
        // layout does not declare so the caller can tell.
        boolean variableSet = true;
        if (24 == variableId) {
            setLoadMoreListener((com.pelrinia.printer.label.ui.LabelTemplateLoadMoreListener) variable);
        }
        else if (45 == variableId) {
            setVm((com.pelrinia.printer.label.ui.LabelTemplateFragment.LabelTemplateStates) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.pelrinia.printer.label.adapter.LabelTemplateAdapter) variable);
        }
        else if (12 == variableId) {
            setClick((com.pelrinia.printer.label.ui.EmptyUiHolder) variable);
        }
        else if (32 == variableId) {
            setRefreshListener((com.pelrinia.printer.label.ui.LabelTemplateRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadMoreListener(@Nullable com.pelrinia.printer.label.ui.LabelTemplateLoadMoreListener LoadMoreListener) {
        this.mLoadMoreListener = LoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the variable's id before the rebind is
        // scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setVm(@Nullable com.pelrinia.printer.label.ui.LabelTemplateFragment.LabelTemplateStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.pelrinia.printer.label.adapter.LabelTemplateAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClick(@Nullable com.pelrinia.printer.label.ui.EmptyUiHolder Click) {
        this.mClick = Click;
    }
    public void setRefreshListener(@Nullable com.pelrinia.printer.label.ui.LabelTemplateRefreshListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the empty-data field registered in executeBindings, is observed by
        // this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsDataEmpty((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsDataEmpty(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsDataEmpty, int fieldId) {
        // fieldId 0 is the id an ObservableField sends when its value is set. It marks bit 0x1,
        // which lies in mask 0x45, so the next pass re-reads the value and updates visibility.
        // Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so the whole pass works from one consistent set of
        // values.
        com.pelrinia.printer.label.ui.LabelTemplateLoadMoreListener loadMoreListener = mLoadMoreListener;
        com.pelrinia.printer.label.ui.LabelTemplateFragment.LabelTemplateStates vm = mVm;
        com.pelrinia.printer.label.adapter.LabelTemplateAdapter adapter = mAdapter;
        com.pelrinia.printer.label.ui.LabelTemplateRefreshListener refreshListener = mRefreshListener;
        boolean vmIsDataEmptyNot = false;

        // Example: setVm alone sets 0x4. 0x4 & 0x45 is non-zero, so this block and the visibility
        // update run, while 0x4 & 0x42, 0x4 & 0x60 and 0x4 & 0x48 are all zero, so the listeners
        // and adapter are left alone.
        if ((dirtyFlags & 0x45L) != 0) {
            ObservableField vmIsDataEmpty = null;
            if (vm != null) {
                // read vm.isDataEmpty
                vmIsDataEmpty = vm.isEmpty();
            }
            // Registers the current empty-data field as local field 0, replacing any earlier one.
            // With a null vm it is passed null. Then safeUnbox turns the null Boolean into false,
            // and its negation makes vmIsDataEmptyNot true.
            updateRegistration(0, vmIsDataEmpty);

            // read safeUnbox(!(safeUnbox(vm.isDataEmpty.get())))
            vmIsDataEmptyNot = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vmIsDataEmpty != null ? (java.lang.Boolean) vmIsDataEmpty.get() : null));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Mask 0x42: runs when the load-more listener changed (0x2) or on full invalidation
            // (0x40).
            SmartRefreshBindingAdapter.setOnLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Mask 0x60: runs when the refresh listener changed (0x20) or on full invalidation
            // (0x40).
            SmartRefreshBindingAdapter.setOnRefreshListener(this.refreshLayout, refreshListener);
        }
        // Uses the same mask as the block that computed vmIsDataEmptyNot, so the value passed here
        // is always the one read in this pass.
        if ((dirtyFlags & 0x45L) != 0) {
            // the list is shown only while there is data
            ViewBindingAdapters.setVisibilityVisible(this.rvTemplate, vmIsDataEmptyNot);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Mask 0x48: runs when the adapter changed (0x8) or on full invalidation (0x40). A
            // null adapter is passed through unchanged.
            RecyclerViewUtils.setupLinearList(this.rvTemplate, adapter, 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isDataEmpty
        flag 1 (0x2L): loadMoreListener
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 5 (0x20L): refreshListener
        flag 6 (0x40L): null
    flag mapping end*/
}
