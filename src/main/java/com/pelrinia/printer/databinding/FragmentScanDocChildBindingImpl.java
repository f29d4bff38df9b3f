/*
 * Binds the fragment_scan_doc_child layout. It gives a RecyclerView and a ConstraintLayout
 * opposite visibility flags from vm.isHaveFile, feeds the adapter to the RecyclerView, and routes
 * clicks on a TextView to the click proxy's scanClick. Each setter sets a bit in mDirtyFlags and
 * calls requestRebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose masks match. A change inside vm.isHaveFile reaches the same path
 * through onFieldChange, because executeBindings registers that observable in slot 0 each time it
 * reads it.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;
import app.binding.RecyclerViewUtils;
import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.state.State;
import com.pelrinia.printer.R;

public class FragmentScanDocChildBindingImpl extends FragmentScanDocChildBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ivEmpty and tvEmpty are located by id, at indexes 4 and 5. Indexes 0 to 3 are the
        // views with binding expressions, which mapBindings finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEmpty, 4);
        sViewsWithIds.put(R.id.tvEmpty, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback183;

    public FragmentScanDocChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array that mapBindings fills, covering indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentScanDocChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared once its view has been located. setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback183 = new ClickCallbackListener(this, 1);
        // Starts the first full pass. mDirtyFlags begins as all ones, and invalidateAll replaces
        // that value with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers every block in executeBindings, because the masks 0x13, 0x14
                // and 0x10 all contain that bit.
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
        boolean variableSet = true;
        // 45, 1 and 12 are the same ids that the vm, adapter and click setters pass to
        // notifyPropertyChanged. An unknown id returns false, so the caller can tell the variable
        // is not in this layout.
        if (45 == variableId) {
            setVm((com.pelrinia.printer.scan.ui.ScanDocChildFragment.ScanDocChildStates) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.pelrinia.printer.scan.adapter.ScanGroupFileAdapter) variable);
        }
        else if (12 == variableId) {
            setClick((com.pelrinia.printer.scan.ui.ScanDocChildFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelrinia.printer.scan.ui.ScanDocChildFragment.ScanDocChildStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        // Bit 0x2 matches only the 0x13 mask. The next pass therefore re-reads isHaveFile and
        // reapplies both visibilities but leaves the adapter alone.
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.pelrinia.printer.scan.adapter.ScanGroupFileAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // Bit 0x4 matches only the 0x14 mask, so just the RecyclerView setup runs again.
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.pelrinia.printer.scan.ui.ScanDocChildFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        // Bit 0x8 matches no mask in executeBindings, so a new proxy changes no view. It still
        // takes effect because _internalCallbackOnClick reads mClick at the moment of each click.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one executeBindings fills with updateRegistration(0, vmIsHaveFile).
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsHaveFile((State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsHaveFile(State<java.lang.Boolean> VmIsHaveFile, int fieldId) {
        // Only a BR._all notification marks bit 0x1 and returns true, which leads to the
        // visibility block. Any other field id returns false and schedules nothing.
        if (fieldId == com.pelrinia.printer.BR._all) {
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
            // Copying and clearing under the lock means a setter running after this point sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.scan.ui.ScanDocChildFragment.ScanDocChildStates vm = mVm;
        boolean vmIsHaveFileGetValue = false;
        com.pelrinia.printer.scan.adapter.ScanGroupFileAdapter adapter = mAdapter;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsHaveFile = null;
        boolean vmIsHaveFileGetValueNot = false;
        java.lang.Boolean vmIsHaveFileGet = null;

        if ((dirtyFlags & 0x13L) != 0) {

                if (vm != null) {
                    // read vm.isHaveFile
                    vmIsHaveFile = vm.isHaveFile();
                }
                // Registering on every pass follows vm when it is swapped. When vm is null the
                // argument is null, which drops the listener left from the previous vm.
                updateRegistration(0, vmIsHaveFile);

                // If vmIsHaveFile or its value is null, vmIsHaveFileGet stays null and safeUnbox
                // yields false. mboundView1 then gets false and mboundView2 gets true.
                if (vmIsHaveFile != null) {
                    // read vm.isHaveFile.get()
                    vmIsHaveFileGet = vmIsHaveFile.get();
                }

                // read safeUnbox(vm.isHaveFile.get())
                vmIsHaveFileGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsHaveFileGet);
            // read !safeUnbox(vm.isHaveFile.get())
            vmIsHaveFileGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(!vmIsHaveFileGetValue);
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // The two views receive opposite flags, both computed in the block above.
            ViewBindingAdapters.setVisibilityVisible(this.mboundView1, vmIsHaveFileGetValue);
            ViewBindingAdapters.setVisibilityVisible(this.mboundView2, vmIsHaveFileGetValueNot);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.pelrinia.printer.scan.adapter.ScanGroupFileAdapter adapter1 = adapter;
            // The constant 2 is passed with the adapter each time this block runs, which happens
            // when the adapter changes or on a full refresh.
            int spanCount1 = 2;

            RecyclerViewUtils.setupLinearList(mboundView1, adapter1, spanCount1);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Bit 0x10 is set only by invalidateAll, so the listener is attached once per full
            // refresh rather than on each variable change.
            ViewBindingAdapters.setClickListener(mCallback183, this.mboundView3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.pelrinia.printer.scan.ui.ScanDocChildFragment.ClickProxy click = mClick;

        // A click before setClick, or after setClick(null), does nothing because of this check.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            click.scanClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isHaveFile
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
