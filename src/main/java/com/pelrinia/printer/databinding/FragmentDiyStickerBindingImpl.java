/*
 * Implements the sticker list binding. Each of the five setters stores its value, sets one bit in
 * mDirtyFlags under the lock and requests a rebind. executeBindings snapshots and clears those
 * bits, then applies by mask the status view's retry listener and status, the refresh layout's
 * load-more and refresh listeners, and the list's adapter. The status number is read from an
 * observable field on the state object and registered as local field 0. When that field changes,
 * onFieldChange sets bit 0x1 and the next pass reapplies the status without setVm being called
 * again.
 */
package com.pelrinia.printer.databinding;

import refresh.SmartRefreshBindingAdapter;
import app.binding.RecyclerViewUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.state.State;

public class FragmentDiyStickerBindingImpl extends FragmentDiyStickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.pelrinia.printer.util.view.MyMultipleStatusView mboundView1;

    public FragmentDiyStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots in layout order: root, status view, refresh layout and list;
        // the private constructor casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDiyStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelrinia.printer.util.view.MyMultipleStatusView) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshSticker.setTag(null);
        this.rvStickerAdapter.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit and narrows the flags to 0x40. Every
        // mask in executeBindings includes that bit, so the first pass applies all five values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Ids not listed here return false and change nothing.
        if (26 == variableId) {
            setMultipleStatusViewListener((com.pelrinia.printer.diy.ui.DiyStickerClickListener) variable);
        }
        else if (25 == variableId) {
            setLoadMoreSticker((com.pelrinia.printer.diy.ui.DiyStickerLoadMoreListener) variable);
        }
        else if (45 == variableId) {
            setVm((com.pelrinia.printer.diy.ui.DiyStickerFragment.DiyStickerStates) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.pelrinia.printer.diy.adapter.DiyStickerAdapter) variable);
        }
        else if (33 == variableId) {
            setRefreshStickerListener((com.pelrinia.printer.diy.ui.DiyStickerRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, mark its bit, notify with the id
     * setVariable uses for it, then request a rebind.
     */
    @Override
    public void setMultipleStatusViewListener(@Nullable com.pelrinia.printer.diy.ui.DiyStickerClickListener MultipleStatusViewListener) {
        this.mMultipleStatusViewListener = MultipleStatusViewListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setLoadMoreSticker(@Nullable com.pelrinia.printer.diy.ui.DiyStickerLoadMoreListener LoadMoreSticker) {
        this.mLoadMoreSticker = LoadMoreSticker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.pelrinia.printer.diy.ui.DiyStickerFragment.DiyStickerStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.pelrinia.printer.diy.adapter.DiyStickerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setRefreshStickerListener(@Nullable com.pelrinia.printer.diy.ui.DiyStickerRefreshListener RefreshStickerListener) {
        this.mRefreshStickerListener = RefreshStickerListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the status field registered in executeBindings; any other id is
                // not handled.
                return onChangeVmStatusViewStatus((State<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStatusViewStatus(State<Integer> VmStatusViewStatus, int fieldId) {
        // Only fieldId 0 marks the status dirty; any other id returns false.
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
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps any bit that a later setter
            // sets for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.diy.ui.DiyStickerClickListener multipleStatusViewListener = mMultipleStatusViewListener;
        com.pelrinia.printer.diy.ui.DiyStickerLoadMoreListener loadMoreSticker = mLoadMoreSticker;
        com.pelrinia.printer.diy.ui.DiyStickerFragment.DiyStickerStates vm = mVm;
        int vmStatusViewStatus = 0;
        com.pelrinia.printer.diy.adapter.DiyStickerAdapter adapter = mAdapter;
        com.pelrinia.printer.diy.ui.DiyStickerRefreshListener refreshStickerListener = mRefreshStickerListener;
        ObservableField<Integer> vmStatusViewStatus1 = null;

        // 0x49 is 0x40 | 0x8 | 0x1, so the status is recomputed on a full refresh, on a new state
        // object, or on a change in its status field.
        if ((dirtyFlags & 0x49L) != 0) {



                if (vm != null) {
                    // read vm.statusViewStatus
                    vmStatusViewStatus1 = vm.getStatus();
                }
                // Registers the field just read, or null when vm is null, as local field 0 in
                // place of the one registered before, so a later change to it arrives through
                // onFieldChange.
                updateRegistration(0, vmStatusViewStatus1);


                // read vm.statusViewStatus.get()
                vmStatusViewStatus = ViewDataBinding.safeUnbox(vmStatusViewStatus1 != null ? vmStatusViewStatus1.get() : null);
        }
        // Each mask joins the full-refresh bit 0x40 with one value's bit: 0x42 for the retry
        // listener, 0x44 for load-more, 0x60 for refresh and 0x50 for the adapter. Null values are
        // passed on as they are.
        if ((dirtyFlags & 0x42L) != 0) {
            app.binding.StatusViewBindings.setRetryListener(this.mboundView1, multipleStatusViewListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Uses the same 0x49 mask as the block above, so the status is applied exactly when it
            // was recomputed.
            app.binding.StatusViewBindings.setStatus(this.mboundView1, vmStatusViewStatus);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            SmartRefreshBindingAdapter.setOnLoadMoreListener(this.refreshSticker, loadMoreSticker);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            SmartRefreshBindingAdapter.setOnRefreshListener(this.refreshSticker, refreshStickerListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Runs only after setAdapter or on a full refresh.
            RecyclerViewUtils.setupLinearList(this.rvStickerAdapter, adapter, 4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.statusViewStatus
        flag 1 (0x2L): multipleStatusViewListener
        flag 2 (0x4L): loadMoreSticker
        flag 3 (0x8L): vm
        flag 4 (0x10L): adapter
        flag 5 (0x20L): refreshStickerListener
        flag 6 (0x40L): null
    flag mapping end*/
}
