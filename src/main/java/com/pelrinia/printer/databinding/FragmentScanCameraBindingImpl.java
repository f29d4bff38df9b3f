/*
 * Binds the scan-camera screen's views to a state holder and a click proxy, and tracks what needs
 * redrawing as bits in mDirtyFlags. The setters and the observable callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, then updates only the views whose inputs are marked. The three observables read
 * from the state holder are registered in slots 0 to 2, so their changes come back through
 * onFieldChange. Clicks go through numbered listeners into _internalCallbackOnClick, which looks
 * up the click proxy current at the moment of the click.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;
import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;


import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ClickCallbackHandler so that each numbered listener it creates calls back into
 * _internalCallbackOnClick on this same object.
 */
public class FragmentScanCameraBindingImpl extends FragmentScanCameraBinding implements ClickCallbackHandler {

    /**
     * Null here, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cameraView has an id but no binding expression, so it is found through this table and
        // put at index 8, the last slot of the 9-entry bindings array.
        sViewsWithIds.put(com.pelrinia.printer.R.id.cameraView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept here rather than in the base class; its selected state follows the holder's flash flag.
     */
    @NonNull
    private final android.widget.ImageView ivFlash;
    // listener
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    public FragmentScanCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills an array of 9 entries, indices 0 to
        // 8, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentScanCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching cases 0, 1 and 2 in onFieldChange and the
        // three updateRegistration calls.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.camera.view.PreviewView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view's tag is reset to null once a field holds it, and setRootTag ties the
        // root view back to this binding.
        this.clToolbarTitle.setTag(null);
        this.ivBack.setTag(null);
        this.ivPhotograph.setTag(null);
        this.ivPicture.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivFlash = (android.widget.ImageView) bindings[4];
        this.ivFlash.setTag(null);
        this.tvPicture.setTag(null);
        this.tvToolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener5 = new ClickCallbackListener(this, 5);
        clickListener3 = new ClickCallbackListener(this, 3);
        clickListener4 = new ClickCallbackListener(this, 4);
        clickListener1 = new ClickCallbackListener(this, 1);
        clickListener2 = new ClickCallbackListener(this, 2);
        // Starts in the full-rebind state so that the first executeBindings reads every observable
        // and attaches the listeners. Without this, the views stay unbound until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is part of every mask tested in executeBindings
                // (0x2f, 0x29, 0x2a, 0x2c and 0x20), so this one bit already forces every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting, whether set by a setter, an observable callback or
            // invalidateAll, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sends a variable id to its setter. Any other id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type fails the cast.
        if (45 == variableId) {
            setVm((com.pelrinia.printer.scan.ui.ScanCameraFragment.ScanCameraStates) variable);
        }
        else if (12 == variableId) {
            setClick((com.pelrinia.printer.scan.ui.ScanCameraFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelrinia.printer.scan.ui.ScanCameraFragment.ScanCameraStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in the masks 0x29, 0x2a and 0x2c. A new holder therefore rereads and
            // re-registers all three observables, but does not reattach the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.pelrinia.printer.scan.ui.ScanCameraFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 is in no mask of executeBindings. The click proxy is read from mClick at
            // each click, so replacing it needs no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the flash flag, 1 the toolbar
        // title and 2 the background colour. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsFlashEnabled((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmToolbarTitle((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBackgroundColor((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsFlashEnabled(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsFlashEnabled, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1. Other field ids return false
        // and leave the flags untouched.
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmToolbarTitle(com.kunminx.architecture.ui.state.State<java.lang.String> VmToolbarTitle, int fieldId) {
        // Same rule as the flash flag, with bit 0x2 feeding the title branch.
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBackgroundColor(com.kunminx.architecture.ui.state.State<java.lang.Integer> VmBackgroundColor, int fieldId) {
        // Bit 0x4 feeds both the background read and the toolbar background adapter.
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change arriving while the views are being
        // updated then sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so every branch of this pass uses the same holder even if setVm runs
        // meanwhile.
        com.pelrinia.printer.scan.ui.ScanCameraFragment.ScanCameraStates vm = mVm;
        // These defaults remain when the holder or an observable is null: false for the flash
        // flag, null for the title and the colour.
        boolean vmIsFlashEnabled = false;
        java.lang.Integer vmBackgroundColor = null;
        java.lang.String vmToolbarTitle = null;

        // 0x2f covers every bit except the click proxy's 0x10, so the reads are skipped when only
        // the click proxy changed.
        if ((dirtyFlags & 0x2fL) != 0) {

                // 0x29 is 0x20 | 0x8 | 0x1. For example, a flash toggle sets only 0x1, so this
                // branch and setSelected run while the title and background branches are skipped.
                if ((dirtyFlags & 0x29L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> VmIsFlashEnabled = null;
                    if (vm != null) {
                        // read vm.isFlashEnabled
                        VmIsFlashEnabled = vm.isFlashEnabled();
                    }
                    // Points slot 0 at the current observable so that its later changes reach
                    // onFieldChange with localFieldId 0. The call runs even when the value is
                    // null, so the slot follows the current holder.
                    updateRegistration(0, VmIsFlashEnabled);
                    // read vm.isFlashEnabled.get()
                    vmIsFlashEnabled = androidx.databinding.ViewDataBinding.safeUnbox(VmIsFlashEnabled != null ? VmIsFlashEnabled.get() : null);
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> VmToolbarTitle = null;
                    if (vm != null) {
                        // read vm.toolbarTitle
                        VmToolbarTitle = vm.getToolbarTitle();
                    }
                    updateRegistration(1, VmToolbarTitle);
                    if (VmToolbarTitle != null) {
                        // read vm.toolbarTitle.get()
                        vmToolbarTitle = VmToolbarTitle.get();
                    }
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> VmBackgroundColor = null;
                    if (vm != null) {
                        // read vm.backgroundColor
                        VmBackgroundColor = vm.getBackgroundColor();
                    }
                    updateRegistration(2, VmBackgroundColor);
                    if (VmBackgroundColor != null) {
                        // read vm.backgroundColor.get()
                        vmBackgroundColor = VmBackgroundColor.get();
                    }
                }
        }
        // Uses the same mask as the read above, so vmBackgroundColor is current whenever this
        // runs.
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewBindingAdapters.setBackgroundResourceId(this.clToolbarTitle, vmBackgroundColor);
        }
        // Only the full-rebind bit applies the top margin and attaches the listeners. These run
        // after construction and after each invalidateAll, not on ordinary state changes.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapters.applyStatusBarTopMargin(this.ivBack);
            ViewBindingAdapters.setDebouncedClickListener(clickListener1, this.ivBack);
            ViewBindingAdapters.setDebouncedClickListener(clickListener5, this.ivPhotograph);
            // ivPicture (source 3) and tvPicture (source 4) both lead to photoAlbumClick.
            ViewBindingAdapters.setDebouncedClickListener(clickListener3, this.ivPicture);
            ViewBindingAdapters.setDebouncedClickListener(clickListener2, this.ivFlash);
            ViewBindingAdapters.setDebouncedClickListener(clickListener4, this.tvPicture);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.ivFlash.setSelected(vmIsFlashEnabled);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarTitle, vmToolbarTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sources are 1 back, 2 lamp, 3 and 4 photo album, and 5 take photo. Each case reads
        // mClick at click time, so a null proxy makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.pelrinia.printer.scan.ui.ScanCameraFragment.ClickProxy clickProxy = mClick;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.backClick();
                }
                break;
            }
            case 2: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.pelrinia.printer.scan.ui.ScanCameraFragment.ClickProxy clickProxy = mClick;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.lampClick();
                }
                break;
            }
            case 3: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.pelrinia.printer.scan.ui.ScanCameraFragment.ClickProxy clickProxy = mClick;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.photoAlbumClick();
                }
                break;
            }
            case 4: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.pelrinia.printer.scan.ui.ScanCameraFragment.ClickProxy clickProxy = mClick;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.photoAlbumClick();
                }
                break;
            }
            case 5: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.pelrinia.printer.scan.ui.ScanCameraFragment.ClickProxy clickProxy = mClick;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.takePhotoClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
