/*
 * Connects the document list state and adapter to the views through a bit mask of pending changes.
 * The setters and the observed hasFiles field set bits and request a rebind. executeBindings then
 * takes and clears the mask under a lock and applies only the affected values: hasFiles decides
 * whether the list or the empty hint is visible, and the adapter is installed on the list. The
 * constructor marks everything dirty, so the first pass applies both.
 */
package com.pelrinia.printer.databinding;

import app.binding.RecyclerViewUtils;
import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDocumentTypeBindingImpl extends FragmentDocumentTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDocumentTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into an array, and the private constructor below reads
        // them by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, which executeBindings uses for hasFiles. Slot 1 of
        // bindings is the image, slot 3 the list and slot 2 the text.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivEmpty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFile.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Marking everything dirty here means the first executeBindings sets visibility and the
        // adapter even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which both masks in executeBindings include, so one pass
                // refreshes every view. This assignment replaces any existing bits rather than
                // ORing them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 45 and 1 return false, so the caller can tell that the variable does not
        // belong to this layout.
        if (45 == variableId) {
            setVm((com.pelrinia.printer.document.ui.DocumentTypeFragment.DocumentTypeState) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.pelrinia.printer.document.adapter.DocFileAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelrinia.printer.document.ui.DocumentTypeFragment.DocumentTypeState Vm) {
        // Example: setVm alone sets 0x2. Because 0x2 & 0xb is nonzero, visibility is recomputed;
        // because 0x2 & 0xc is zero, the adapter is not installed again.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.pelrinia.printer.document.adapter.DocFileAdapter Adapter) {
        // Example: setAdapter alone sets 0x4, which matches only the 0xc mask, so the list
        // receives the adapter and visibility is left untouched.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the hasFiles observable registered in executeBindings. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsDoc((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsDoc(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsDoc, int fieldId) {
        // Only field id 0 sets flag 0x1; any other id leaves the mask alone and returns false.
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
        // The mask is copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and is applied on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.document.ui.DocumentTypeFragment.DocumentTypeState vm = mVm;
        com.pelrinia.printer.document.adapter.DocFileAdapter adapter = mAdapter;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmRecyclableDocVisibility = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmHasFiles = null;
        java.lang.Boolean vmHasFilesJavaLangBooleanFalse = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmHasFiles = false;

        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.hasFiles
                    vmHasFiles = vm.getHasFiles();
                }
                // This runs even when vmHasFiles is null, which moves observation off any previous
                // field, so replacing vm also replaces what is watched.
                updateRegistration(0, vmHasFiles);


                if (vmHasFiles != null) {
                    // read vm.hasFiles.get()
                    vmHasFilesJavaLangBooleanFalse = vmHasFiles.get();
                }


                // safeUnbox turns null into false. With no vm, no field or an unset value, the
                // list is hidden and the empty image and text are shown.
                androidxDatabindingViewDataBindingSafeUnboxVmHasFiles = androidx.databinding.ViewDataBinding.safeUnbox(vmHasFilesJavaLangBooleanFalse);
            // the empty hint is shown whenever the list is hidden
            androidxDatabindingViewDataBindingSafeUnboxVmRecyclableDocVisibility = !androidxDatabindingViewDataBindingSafeUnboxVmHasFiles;
        }
        // Uses the same mask as the block above, so views are only touched when the values were
        // just computed. Otherwise the default false values would hide the list by mistake.
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdapters.setVisibilityVisible(this.ivEmpty, androidxDatabindingViewDataBindingSafeUnboxVmRecyclableDocVisibility);
            ViewBindingAdapters.setVisibilityVisible(this.rvFile, androidxDatabindingViewDataBindingSafeUnboxVmHasFiles);
            ViewBindingAdapters.setVisibilityVisible(this.tvEmpty, androidxDatabindingViewDataBindingSafeUnboxVmRecyclableDocVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs on flag 2 or flag 3 and passes the current adapter, which may be null, along
            // with a fixed argument of 5.
            RecyclerViewUtils.setupGridList(this.rvFile, adapter, 5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.hasFiles
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
