/*
 * Binds the template market content layout to four variables: a state holder whose isDataEmpty
 * flag decides whether the template list is visible, an adapter for the RecyclerView, and
 * load-more and refresh listeners for the SmartRefreshLayout. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and reapplies only the view updates whose bits are set. The isDataEmpty
 * state is also observed as local field 0, so a change to its value sets its own bit without any
 * setter call. invalidateAll sets bit 0x20, which every update group tests, forcing a full pass.
 */
package com.pelrinia.printer.databinding;

import app.binding.RecyclerViewUtils;
import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrinia.printer.R;

import refresh.SmartRefreshBindingAdapter;

public class FragmentTemplateMarketContentBindingImpl extends FragmentTemplateMarketContentBinding {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tells mapBindings which array slot to fill for each of these view ids; slots 0 to 2 are
        // filled from the views' tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.multipleStatusView, 3);
        sViewsWithIds.put(R.id.refreshHeader, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTemplateMarketContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and its four named views into a five-slot array, then hands it to the
        // private constructor, which picks the views out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateMarketContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, vm.isDataEmpty, is used,
        // through updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[4]
            , (com.pelrinia.printer.util.view.MyMultipleStatusView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the three views mapBindings found by tag; the two views found by id
        // keep theirs.
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvTemplate.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Starts with a full pass, so the first executeBindings runs every update group, with null
        // variables until the setters are called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending single-variable bits are replaced by 0x20, and
                // since every update group also tests 0x20, no pending update is lost.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by onChangeVmIsDataEmpty, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.pelrinia.printer.BR.loadMoreListener == variableId) {
            setLoadMoreListener((com.pelrinia.printer.diy.ui.TemplateMarketLoadMoreListener) variable);
        }
        else if (com.pelrinia.printer.BR.vm == variableId) {
            setVm((com.pelrinia.printer.diy.ui.TemplateMarketContentFragment.TemplateMarketContentStates) variable);
        }
        else if (com.pelrinia.printer.BR.adapter == variableId) {
            setAdapter((com.pelrinia.printer.diy.adapter.TemplateAdapter) variable);
        }
        else if (com.pelrinia.printer.BR.refreshListener == variableId) {
            setRefreshListener((com.pelrinia.printer.diy.ui.TemplateMarketRefreshListener) variable);
        }
        else {
            // Unknown ids leave every field untouched and return false, so the caller learns this
            // layout has no such variable; a known id given a value of the wrong type throws
            // ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadMoreListener(@Nullable com.pelrinia.printer.diy.ui.TemplateMarketLoadMoreListener LoadMoreListener) {
        // The field is written before the bit is set, so the pass that sees bit 0x2 reads this
        // listener.
        this.mLoadMoreListener = LoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.pelrinia.printer.BR.loadMoreListener);
        super.requestRebind();
    }
    public void setVm(@Nullable com.pelrinia.printer.diy.ui.TemplateMarketContentFragment.TemplateMarketContentStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm sets bit 0x4, which falls in the 0x25 group, so the visibility is
            // recomputed and the observer moves to the new vm's isDataEmpty state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.pelrinia.printer.BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.pelrinia.printer.diy.adapter.TemplateAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 triggers only the RecyclerView setup step.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.pelrinia.printer.BR.adapter);
        super.requestRebind();
    }
    public void setRefreshListener(@Nullable com.pelrinia.printer.diy.ui.TemplateMarketRefreshListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            // Bit 0x10 triggers only the refresh listener step.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.pelrinia.printer.BR.refreshListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the isDataEmpty state registered in executeBindings; any other field
                // id falls through and reports no change.
                return onChangeVmIsDataEmpty((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsDataEmpty(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsDataEmpty, int fieldId) {
        // Only the BR._all notification marks the flag; a change reported for any other property
        // id returns false and schedules nothing.
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true is what makes the base class request a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the same lock the setters use, so a change made
            // during this pass sets fresh bits and leads to another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so every step of this pass uses the same values.
        com.pelrinia.printer.diy.ui.TemplateMarketLoadMoreListener loadMoreListener = mLoadMoreListener;
        com.pelrinia.printer.diy.ui.TemplateMarketContentFragment.TemplateMarketContentStates vm = mVm;
        com.pelrinia.printer.diy.adapter.TemplateAdapter adapter = mAdapter;
        com.pelrinia.printer.diy.ui.TemplateMarketRefreshListener refreshListener = mRefreshListener;
        java.lang.Boolean vmIsDataEmptyGetValue = null;
        // Defaults to false but is overwritten whenever the 0x25 group runs, which is also the
        // only time it is used.
        boolean rvTemplateVisible = false;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmIsDataEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsDataEmptyGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsDataEmptyGetValue = false;

        // 0x25 combines vm.isDataEmpty (0x1), vm (0x4) and full invalidation (0x20).
        if ((dirtyFlags & 0x25L) != 0) {



                // With a null vm, vmIsDataEmpty stays null, and registering null below drops any
                // earlier observer.
                if (vm != null) {
                    // read vm.isDataEmpty
                    vmIsDataEmpty = vm.isDataEmpty;
                }
                // Re-registers on every such pass so local field 0 follows the current vm's state
                // object; this is what routes later value changes to onFieldChange.
                updateRegistration(0, vmIsDataEmpty);


                if (vmIsDataEmpty != null) {
                    // read vm.isDataEmpty.get()
                    vmIsDataEmptyGetValue = vmIsDataEmpty.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isDataEmpty.get())
                androidxDatabindingViewDataBindingSafeUnboxVmIsDataEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsDataEmptyGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isDataEmpty.get())
                androidxDatabindingViewDataBindingSafeUnboxVmIsDataEmptyGetValue = !androidxDatabindingViewDataBindingSafeUnboxVmIsDataEmptyGet;


                // the list is shown only while there is data
                rvTemplateVisible = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmIsDataEmptyGetValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs when loadMoreListener was set (0x2) or on full invalidation; a null listener is
            // passed on as it is.
            SmartRefreshBindingAdapter.setOnLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs when refreshListener was set (0x10) or on full invalidation.
            SmartRefreshBindingAdapter.setOnRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Example: a null vm, or an isDataEmpty that is null or holds null, gives safeUnbox
            // false, negated to true, so the list is shown; isDataEmpty holding true gives false.
            ViewBindingAdapters.setVisibilityVisible(this.rvTemplate, rvTemplateVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs when adapter was set (0x8) or on full invalidation, so the adapter passed here
            // is null if setAdapter has not been called.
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
        flag 4 (0x10L): refreshListener
        flag 5 (0x20L): null
    flag mapping end*/
}
