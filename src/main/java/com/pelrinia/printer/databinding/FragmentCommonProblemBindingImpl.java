/*
 * Implements the common-problem binding by forwarding both of its values into the included toolbar
 * binding. Each setter stores its value, sets one bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings then takes and clears those bits, pushes into the toolbar
 * only the values whose bits are set, and runs the toolbar's own bindings. hasPendingBindings,
 * invalidateAll and setLifecycleOwner also reach the toolbar binding, so the two behave as one
 * unit.
 */
package com.pelrinia.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCommonProblemBindingImpl extends FragmentCommonProblemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Describes one include under root index 0: the toolbar layout fills slot 1 of the
        // bindings array, which the private constructor casts to includeTitle.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.pelrinia.printer.R.layout.include_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCommonProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 2 slots: slot 0 is the root
        // ConstraintLayout and slot 1 is the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCommonProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.pelrinia.printer.databinding.IncludeToolbarBinding) bindings[1]
            );
        setContainedBinding(this.includeTitle);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every value dirty, so the first rebind pushes both values even while they are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x8 appears in both masks tested in executeBindings, so assigning it
                // here is enough to refresh everything.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in the toolbar counts as well, because the toolbar is rebound only from
        // inside this binding's executeBindings.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves this binding unchanged and returns false, which tells the caller the
        // variable does not belong to this layout.
        if (45 == variableId) {
            setVm((com.pelrinia.printer.diy.ui.CommonProblemFragment.CommonProblemStates) variable);
        }
        else if (12 == variableId) {
            setClick((com.pelrinia.printer.diy.ui.NoOpBackClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelrinia.printer.diy.ui.CommonProblemFragment.CommonProblemStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 45 that setVariable maps to setVm, so observers of this binding learn
        // which property changed.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.pelrinia.printer.diy.ui.NoOpBackClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the flags under the lock means that a setter running at
            // the same time sets its bit for the next pass and does not lose it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.diy.ui.CommonProblemFragment.CommonProblemStates vm = mVm;
        com.pelrinia.printer.diy.ui.NoOpBackClick click = mClick;
        // 0xc is 0x8 | 0x4, so the click handler is pushed after setClick or on a full refresh;
        // likewise 0xa below is 0x8 | 0x2 for the state object.
        if ((dirtyFlags & 0xcL) != 0) {
                this.includeTitle.setClickInclude(click);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                this.includeTitle.setVmInclude(vm);
        }
        // Runs the toolbar's pending bindings now, so the values just pushed reach its views in
        // this same pass.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
