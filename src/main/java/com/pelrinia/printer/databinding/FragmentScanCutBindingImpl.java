/*
 * Binds the scan-cut screen's views to a state holder and a click proxy, and tracks what needs
 * redrawing as bits in mDirtyFlags. The setters and the two observable callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the toolbar title, the toolbar background or the click listeners, as the
 * bits require. The title and background observables sit in registration slots 0 and 1. Clicks
 * from six numbered listeners are routed through _internalCallbackOnClick to the click proxy
 * current at click time.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;
import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;


import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrinia.printer.util.bind.StateHolder;

/**
 * Acts as its own ClickCallbackHandler, so the listeners created in the constructor dispatch back
 * into this object.
 */
public class FragmentScanCutBindingImpl extends FragmentScanCutBinding implements ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cropView has an id but no binding expression, so it is found through this table and
        // placed at index 9, the last of the 10 entries mapBindings fills.
        sViewsWithIds.put(com.pelrinia.printer.R.id.cropView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listener
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;

    public FragmentScanCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 entries, indices 0 to 9. Index 0 is the root ConstraintLayout kept in rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentScanCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.pelrinia.printer.diy.view.crop.CropImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.clToolbarTitle.setTag(null);
        this.ivBack.setTag(null);
        this.ivPhotograph.setTag(null);
        this.ivPicture.setTag(null);
        this.ivReturn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPicture.setTag(null);
        this.tvReturn.setTag(null);
        this.tvToolbarTitle.setTag(null);
        // Once the views are held in fields their tags are cleared, and the root is tagged with
        // this binding.
        setRootTag(root);
        // listeners
        clickListener4 = new ClickCallbackListener(this, 4);
        clickListener5 = new ClickCallbackListener(this, 5);
        clickListener2 = new ClickCallbackListener(this, 2);
        clickListener3 = new ClickCallbackListener(this, 3);
        clickListener1 = new ClickCallbackListener(this, 1);
        clickListener6 = new ClickCallbackListener(this, 6);
        // Starts in the full-rebind state so that the first pass sets the title, the background
        // and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask executeBindings tests (0x17, 0x15, 0x16 and
                // 0x10). Assigning it alone therefore still forces a complete pass.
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
        // Ids other than these two return false, and a value of the wrong type fails the cast.
        if (45 == variableId) {
            setVm((com.pelrinia.printer.scan.ui.ScanCutFragment.ScanCameraStates) variable);
        }
        else if (12 == variableId) {
            setClick((com.pelrinia.printer.scan.ui.ScanCutFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelrinia.printer.scan.ui.ScanCutFragment.ScanCameraStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16, so a new holder rereads the title and the
            // background and moves both registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.pelrinia.printer.scan.ui.ScanCutFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch tests 0x8, because the proxy is only looked up when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow updateRegistration: 0 is the toolbar title and 1 the background
        // colour.
        switch (localFieldId) {
            case 0 :
                return onChangeVmToolbarTitle((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmBackgroundColor((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmToolbarTitle(com.kunminx.architecture.ui.state.State<java.lang.String> VmToolbarTitle, int fieldId) {
        // Only a BR._all notification counts. Other field ids return false and leave the flags
        // unchanged.
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBackgroundColor(com.kunminx.architecture.ui.state.State<java.lang.Integer> VmBackgroundColor, int fieldId) {
        if (fieldId == com.pelrinia.printer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during the update sets new bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass works with a single holder.
        StateHolder vm = mVm;
        java.lang.Integer vmBackgroundColor = null;
        java.lang.String vmToolbarTitle = null;

        // 0x17 is 0x10 | 0x4 | 0x2 | 0x1, which is every bit except the click proxy's 0x8.
        if ((dirtyFlags & 0x17L) != 0) {

                // 0x15 is 0x10 | 0x4 | 0x1. For example, if only the title observable changed,
                // dirtyFlags is 0x1: 0x1 & 0x15 is nonzero and 0x1 & 0x16 is zero, so only the
                // title is reread and set.
                if ((dirtyFlags & 0x15L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> VmToolbarTitle = null;
                    if (vm != null) {
                        // read vm.toolbarTitle
                        VmToolbarTitle = vm.getToolbarTitle();
                    }
                    // Runs even with a null observable, so slot 0 always tracks the current
                    // holder's title.
                    updateRegistration(0, VmToolbarTitle);
                    if (VmToolbarTitle != null) {
                        // read vm.toolbarTitle.get()
                        vmToolbarTitle = VmToolbarTitle.get();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> VmBackgroundColor = null;
                    if (vm != null) {
                        // read vm.backgroundColor
                        VmBackgroundColor = vm.getBackgroundColor();
                    }
                    // Slot 1 follows the background observable in the same way.
                    updateRegistration(1, VmBackgroundColor);
                    if (VmBackgroundColor != null) {
                        // read vm.backgroundColor.get()
                        vmBackgroundColor = VmBackgroundColor.get();
                    }
                }
        }
        // A null colour reaches the adapter when there is no holder or no value has been set.
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapters.setBackgroundResourceId(this.clToolbarTitle, vmBackgroundColor);
        }
        // Only on a full rebind: the margin and listeners are applied after construction and after
        // each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.applyStatusBarTopMargin(this.ivBack);
            ViewBindingAdapters.setDebouncedClickListener(clickListener1, this.ivBack);
            ViewBindingAdapters.setDebouncedClickListener(clickListener6, this.ivPhotograph);
            ViewBindingAdapters.setDebouncedClickListener(clickListener2, this.ivPicture);
            ViewBindingAdapters.setDebouncedClickListener(clickListener4, this.ivReturn);
            ViewBindingAdapters.setDebouncedClickListener(clickListener3, this.tvPicture);
            ViewBindingAdapters.setDebouncedClickListener(clickListener5, this.tvReturn);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarTitle, vmToolbarTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1, 4 and 5 (ivBack, ivReturn, tvReturn) call backClick. Sources 2 and 3
        // (ivPicture, tvPicture) call rotationClick, and 6 (ivPhotograph) calls cutClick. A null
        // mClick at click time makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.pelrinia.printer.scan.ui.ScanCutFragment.ClickProxy clickProxy = mClick;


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
                com.pelrinia.printer.scan.ui.ScanCutFragment.ClickProxy clickProxy = mClick;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.rotationClick();
                }
                break;
            }
            case 3: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.pelrinia.printer.scan.ui.ScanCutFragment.ClickProxy clickProxy = mClick;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.rotationClick();
                }
                break;
            }
            case 4: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.pelrinia.printer.scan.ui.ScanCutFragment.ClickProxy clickProxy = mClick;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.backClick();
                }
                break;
            }
            case 5: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.pelrinia.printer.scan.ui.ScanCutFragment.ClickProxy clickProxy = mClick;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.backClick();
                }
                break;
            }
            case 6: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.pelrinia.printer.scan.ui.ScanCutFragment.ClickProxy clickProxy = mClick;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.cutClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
