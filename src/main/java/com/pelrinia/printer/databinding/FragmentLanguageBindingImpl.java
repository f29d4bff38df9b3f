/*
 * Binds the language screen: a RecyclerView gets the adapter, and the included toolbar binding
 * receives the state holder and click handler. Each setter stores its value, sets one bit of
 * mDirtyFlags and requests a rebind. executeBindings then clears the bits, forwards only the
 * changed values, and runs the toolbar's own pending bindings last. The toolbar binding is handled
 * as part of this one: invalidateAll, hasPendingBindings and setLifecycleOwner all forward to it,
 * and it is observed as local field 0.
 */
package com.pelrinia.printer.databinding;

import app.binding.RecyclerViewUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrinia.printer.R;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the bindings array. At root slot 0 one layout is included, tagged
        // "include_toolbar", and its binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        // Every bound view here is found through layout tags, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is the RecyclerView, 2 is the toolbar
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed local field, the included toolbar binding.
        super(bindingComponent, root, 1
            , (com.pelrinia.printer.databinding.IncludeToolbarBinding) bindings[2]
            );
        // Registers the toolbar binding as a contained binding, so its changes reach onFieldChange
        // as local field 0.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three masks in executeBindings (0x18, 0x12, 0x14), so every
                // forward and the list setup rerun.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so it also rebinds in full.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending for this binding too.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setVm((com.pelrinia.printer.user.ui.LanguageFragment.LanguageStates) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.pelrinia.printer.user.adapter.LanguageAdapter) variable);
        }
        else if (12 == variableId) {
            setClick((com.pelrinia.printer.user.ui.LanguageClickHandler) variable);
        }
        else {
            // Ids this layout does not declare return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelrinia.printer.user.ui.LanguageFragment.LanguageStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.pelrinia.printer.user.adapter.LanguageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClick(@Nullable com.pelrinia.printer.user.ui.LanguageClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both bindings observe lifecycle-aware data
        // under one lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.pelrinia.printer.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.pelrinia.printer.databinding.IncludeToolbarBinding IncludeTitle, int fieldId) {
        // Sets bit 0x1, which lies in none of the masks below. Such a change therefore resets no
        // forwarded variable and only leads to executeBindingsOn for the toolbar.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.user.ui.LanguageFragment.LanguageStates vm = mVm;
        com.pelrinia.printer.user.adapter.LanguageAdapter adapter = mAdapter;
        com.pelrinia.printer.user.ui.LanguageClickHandler click = mClick;
        // Example: setClick alone sets 0x8. 0x8 & 0x18 is non-zero, so the click is forwarded,
        // while 0x8 & 0x12 and 0x8 & 0x14 are zero, so vm and the adapter are not touched.
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeTitle.setClickInclude(click);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.includeTitle.setVmInclude(vm);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Runs when the adapter changed (0x4) or on full invalidation (0x10); the RecyclerView
            // is set up with this adapter and the value 0.
            RecyclerViewUtils.setupGridList(this.mboundView1, adapter, 0);
        }
        // Comes after the forwarding above, so the toolbar binding applies the values just handed
        // to it within the same pass.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
