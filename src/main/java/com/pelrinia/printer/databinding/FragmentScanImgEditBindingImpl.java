/*
 * Binds the scan image edit layout to its state holder and click proxy. Setters and observed State
 * changes set bits in mDirtyFlags, and executeBindings later reads only the state those bits mark,
 * pushing it into view selection, visibility and the cut bitmap. Observable slot 0 is the included
 * toolbar and slots 1 to 6 are the State fields, each with its own bit; the vm and click variables
 * use 0x80 and 0x100, and a full invalidation uses 0x200. Nine click listeners are attached on a
 * full rebind and routed through _internalCallbackOnClick to the proxy, so each tool's icon and
 * label trigger the same action. The included toolbar shares the lifecycle owner, invalidation and
 * pending checks, and it is executed at the end of every pass.
 */
package com.pelrinia.printer.databinding;

import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pelrinia.printer.BR;
import com.pelrinia.printer.R;

public class FragmentScanImgEditBindingImpl extends FragmentScanImgEditBinding implements ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the bindings array length; the root in slot 0 contains the toolbar
        // include, which is stored at index 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_print"},
            new int[] {11},
            new int[] {R.layout.include_toolbar_print});
        // cl_img_operate has an id but no expressions, so it is only located and kept at index 12
        // for the clImgOperate field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_img_operate, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback198;
    @Nullable
    private final android.view.View.OnClickListener mCallback196;
    @Nullable
    private final android.view.View.OnClickListener mCallback194;
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    @Nullable
    private final android.view.View.OnClickListener mCallback199;
    @Nullable
    private final android.view.View.OnClickListener mCallback200;
    @Nullable
    private final android.view.View.OnClickListener mCallback197;
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    @Nullable
    private final android.view.View.OnClickListener mCallback193;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentScanImgEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 13-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentScanImgEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots and matches cases 0 to 6 in onFieldChange; each
        // index below must agree with how mapBindings filled the array.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.pelrinia.printer.databinding.IncludeToolbarPrintBinding) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.pelrinia.printer.scan.view.ScanCutView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Links the toolbar binding to this one as its container, so rebind requests from the
        // include are handled through this binding.
        setContainedBinding(this.includeTitle);
        // Clears the tags mapBindings used to find each bound view, which leaves the view tags
        // free for other use.
        this.ivAdjust.setTag(null);
        this.ivClear.setTag(null);
        this.ivEraser.setTag(null);
        this.ivSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.scanCutView.setTag(null);
        this.tvAdd.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback198 = new ClickCallbackListener(this, 7);
        // Each listener carries a source id: mCallback192 holds 1 and so on up to mCallback200
        // with 9, so the number in a field name is not its id. _internalCallbackOnClick switches
        // on that id, and executeBindings decides which view gets which listener.
        mCallback196 = new ClickCallbackListener(this, 5);
        mCallback194 = new ClickCallbackListener(this, 3);
        mCallback192 = new ClickCallbackListener(this, 1);
        mCallback199 = new ClickCallbackListener(this, 8);
        mCallback200 = new ClickCallbackListener(this, 9);
        mCallback197 = new ClickCallbackListener(this, 6);
        mCallback195 = new ClickCallbackListener(this, 4);
        mCallback193 = new ClickCallbackListener(this, 2);
        // Schedules the first full pass, which is the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones starting value. 0x200 is
                // part of every mask tested in executeBindings, so the next pass recomputes
                // everything.
                mDirtyFlags = 0x200L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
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
        // Pending work in the included toolbar counts as well, since executeBindings runs it at
        // the end of each pass.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in setVm and setClick. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (45 == variableId) {
            setVm((com.pelrinia.printer.scan.ui.ScanImgEditFragment.ScanImgEditStates) variable);
        }
        else if (12 == variableId) {
            setClick((com.pelrinia.printer.scan.ui.ScanImgEditFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelrinia.printer.scan.ui.ScanImgEditFragment.ScanImgEditStates Vm) {
        // The field is written before the bit is set, so the next pass reads the new holder. 0x80
        // is in all six State masks and in 0x280, so every State is fetched again and
        // re-registered from the new vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.pelrinia.printer.scan.ui.ScanImgEditFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x100 only drives the toolbar's click variable through mask 0x300. The nine
            // listeners read mClick at click time, so they need no reattaching.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar observes under the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls in executeBindings. Unknown slots
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.pelrinia.printer.databinding.IncludeToolbarPrintBinding) object, fieldId);
            case 1 :
                return onChangeVmReductionVisible((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 2 :
                return onChangeVmIsAdjust((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 3 :
                return onChangeVmIsEraser((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 4 :
                return onChangeVmIsClear((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 5 :
                return onChangeVmCutBitmap((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 6 :
                return onChangeVmIsSave((com.kunminx.architecture.ui.state.State) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true to ask for a rebind; a
     * change to a single property is ignored.
     */
    private boolean onChangeIncludeTitle(com.pelrinia.printer.databinding.IncludeToolbarPrintBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same rule holds for the six State slots: bits 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 mark
     * reductionVisible, isAdjust, isEraser, isClear, cutBitmap and isSave in that order.
     */
    private boolean onChangeVmReductionVisible(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmReductionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAdjust(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsAdjust, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEraser(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsEraser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsClear(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsClear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCutBitmap(com.kunminx.architecture.ui.state.State<android.graphics.Bitmap> VmCutBitmap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSave(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and click are read once, so the whole pass works on one pair of values even if a
        // setter runs meanwhile.
        com.pelrinia.printer.scan.ui.ScanImgEditFragment.ScanImgEditStates vm = mVm;
        java.lang.Boolean vmIsAdjustGet = null;
        boolean safeUnboxVmIsAdjustGet = false;
        java.lang.Boolean vmReductionVisibleGetValue = null;
        boolean safeUnboxVmReductionVisibleGetValue = false;
        java.lang.Boolean vmIsSaveGet = null;
        java.lang.Boolean vmIsClearGet = null;
        boolean safeUnboxVmIsClearGet = false;
        java.lang.Boolean vmIsEraserGet = null;
        boolean safeUnboxVmIsEraserGet = false;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmIsEraser = null;
        boolean vmIsSaveGetValue = false;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmIsAdjust = null;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmIsClear = null;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmReductionVisible = null;
        android.graphics.Bitmap vmCutBitmapGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmIsSave = null;
        com.kunminx.architecture.ui.state.State<android.graphics.Bitmap> vmCutBitmap = null;
        com.pelrinia.printer.scan.ui.ScanImgEditFragment.ClickProxy click = mClick;

        // 0x2fe covers the six State bits plus the vm and full-invalidate bits, so a change to the
        // click proxy alone (0x100) skips every State read.
        if ((dirtyFlags & 0x2feL) != 0) {


            // Example: after setVm alone, dirtyFlags is 0x80, and 0x80 & 0x282 is nonzero, so
            // reductionVisible is fetched again. A reductionVisible change gives 0x2, which also
            // matches, while an isAdjust change (0x4) gives 0 and skips this block.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (vm != null) {
                        // read vm.reductionVisible
                        vmReductionVisible = vm.getReductionVisible();
                    }
                    // Registers slot 1 on the current State, or unregisters it when that State is
                    // null, so later changes reach case 1 of onFieldChange.
                    updateRegistration(1, vmReductionVisible);


                    // A missing vm, State or value leaves the Boolean null, and safeUnbox turns
                    // that into false before it reaches the visibility adapter.
                    if (vmReductionVisible != null) {
                        // read vm.reductionVisible.get()
                        vmReductionVisibleGetValue = vmReductionVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.reductionVisible.get())
                    safeUnboxVmReductionVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmReductionVisibleGetValue);
            }
            // The next blocks repeat the same pattern for slots 2 to 6, each gated by its own bit
            // together with 0x80 and 0x200.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (vm != null) {
                        // read vm.isAdjust
                        vmIsAdjust = vm.isAdjust();
                    }
                    updateRegistration(2, vmIsAdjust);


                    if (vmIsAdjust != null) {
                        // read vm.isAdjust.get()
                        vmIsAdjustGet = vmIsAdjust.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAdjust.get())
                    safeUnboxVmIsAdjustGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAdjustGet);
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (vm != null) {
                        // read vm.isEraser
                        vmIsEraser = vm.isEraser();
                    }
                    updateRegistration(3, vmIsEraser);


                    if (vmIsEraser != null) {
                        // read vm.isEraser.get()
                        vmIsEraserGet = vmIsEraser.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEraser.get())
                    safeUnboxVmIsEraserGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEraserGet);
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (vm != null) {
                        // read vm.isClear
                        vmIsClear = vm.isClear();
                    }
                    updateRegistration(4, vmIsClear);


                    if (vmIsClear != null) {
                        // read vm.isClear.get()
                        vmIsClearGet = vmIsClear.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isClear.get())
                    safeUnboxVmIsClearGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsClearGet);
            }
            // cutBitmap is not unboxed, so a null vm, State or value passes null on to
            // setImageBitmap.
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (vm != null) {
                        // read vm.cutBitmap
                        vmCutBitmap = vm.getCutBitmap();
                    }
                    updateRegistration(5, vmCutBitmap);


                    if (vmCutBitmap != null) {
                        // read vm.cutBitmap.get()
                        vmCutBitmapGet = vmCutBitmap.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (vm != null) {
                        // read vm.isSave
                        vmIsSave = vm.isSave();
                    }
                    updateRegistration(6, vmIsSave);


                    if (vmIsSave != null) {
                        // read vm.isSave.get()
                        vmIsSaveGet = vmIsSave.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isSave.get())
                    vmIsSaveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSaveGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            // Runs when the proxy changes or on a full invalidation; the toolbar receives the same
            // proxy, which may be null.
            this.includeTitle.setClickInclude(click);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // The toolbar gets the whole state holder, refreshed when vm changes or on a full
            // invalidation, but not when a single State changes.
            this.includeTitle.setVmInclude(vm);
        }
        // Only a full invalidation attaches listeners, because the listener objects are final and
        // look up mClick when a click happens.
        if ((dirtyFlags & 0x200L) != 0) {

            // Each tool's icon and label share one action: ivAdjust and tvAdd adjust, ivEraser and
            // mboundView6 erase, ivClear and mboundView8 clear, ivSave and mboundView10 save, and
            // mboundView2 triggers reduction.
            ViewBindingAdapters.setDebouncedClickListener(mCallback193, this.ivAdjust);
            ViewBindingAdapters.setDebouncedClickListener(mCallback197, this.ivClear);
            ViewBindingAdapters.setDebouncedClickListener(mCallback195, this.ivEraser);
            ViewBindingAdapters.setDebouncedClickListener(mCallback199, this.ivSave);
            ViewBindingAdapters.setDebouncedClickListener(mCallback200, this.mboundView10);
            ViewBindingAdapters.setDebouncedClickListener(mCallback192, this.mboundView2);
            ViewBindingAdapters.setDebouncedClickListener(mCallback196, this.mboundView6);
            ViewBindingAdapters.setDebouncedClickListener(mCallback198, this.mboundView8);
            ViewBindingAdapters.setDebouncedClickListener(mCallback194, this.tvAdd);
        }
        // A tool's icon and label always get the same selected state, which is false when the
        // State or its value is null.
        if ((dirtyFlags & 0x284L) != 0) {

            this.ivAdjust.setSelected(safeUnboxVmIsAdjustGet);
            this.tvAdd.setSelected(safeUnboxVmIsAdjustGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            this.ivClear.setSelected(safeUnboxVmIsClearGet);
            this.mboundView8.setSelected(safeUnboxVmIsClearGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            this.ivEraser.setSelected(safeUnboxVmIsEraserGet);
            this.mboundView6.setSelected(safeUnboxVmIsEraserGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.ivSave.setSelected(vmIsSaveGetValue);
            this.mboundView10.setSelected(vmIsSaveGetValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            ViewBindingAdapters.setVisibilityVisible(this.mboundView2, safeUnboxVmReductionVisibleGetValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.scanCutView.setImageBitmap(vmCutBitmapGet);
        }
        // The toolbar is executed last, after its variables were set above, so it sees this pass's
        // proxy and state holder.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3, 4 and 5, 6 and 7, 8 and 9 map to the reduction, adjustment, eraser,
        // clear and save actions. A null proxy makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelrinia.printer.scan.ui.ScanImgEditFragment.ClickProxy clickVar = mClick;
                if (clickVar != null) {
                    clickVar.reductionClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelrinia.printer.scan.ui.ScanImgEditFragment.ClickProxy clickVar = mClick;
                if (clickVar != null) {
                    clickVar.adjustmentClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.pelrinia.printer.scan.ui.ScanImgEditFragment.ClickProxy clickVar = mClick;
                if (clickVar != null) {
                    clickVar.adjustmentClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.pelrinia.printer.scan.ui.ScanImgEditFragment.ClickProxy clickVar = mClick;
                if (clickVar != null) {
                    clickVar.eraserClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.pelrinia.printer.scan.ui.ScanImgEditFragment.ClickProxy clickVar = mClick;
                if (clickVar != null) {
                    clickVar.eraserClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.pelrinia.printer.scan.ui.ScanImgEditFragment.ClickProxy clickVar = mClick;
                if (clickVar != null) {
                    clickVar.clearClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.pelrinia.printer.scan.ui.ScanImgEditFragment.ClickProxy clickVar = mClick;
                if (clickVar != null) {
                    clickVar.clearClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.pelrinia.printer.scan.ui.ScanImgEditFragment.ClickProxy clickVar = mClick;
                if (clickVar != null) {
                    clickVar.saveClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.pelrinia.printer.scan.ui.ScanImgEditFragment.ClickProxy clickVar = mClick;
                if (clickVar != null) {
                    clickVar.saveClick();
                }
                break;
            }
            // Any id outside 1 to 9 is ignored.
            default:
                break;
        }
    }
}
