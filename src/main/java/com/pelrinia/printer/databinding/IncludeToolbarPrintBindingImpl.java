/*
 * Binds the include_toolbar_print layout to a StateHolder and a BaseClickProxy. Setters and title
 * State changes OR bits into mDirtyFlags and request a rebind; executeBindings takes and clears
 * them and refreshes the title when they hit mask 0xb. The title is read from
 * vmInclude.toolbarTitle and watched through updateRegistration so later changes return through
 * onFieldChange. On the first pass the back icon gets a status-bar margin, and the back icon,
 * print icon and print label each get a debounced listener. Those listeners route back through
 * _internalCallbackOnClick by source id to the current clickInclude.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;
import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.BR;

public class IncludeToolbarPrintBindingImpl extends IncludeToolbarPrintBinding implements ClickCallbackHandler {

    /**
     * Both null: no nested includes and no views located only by id; mapBindings finds all five
     * views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The layout's root, index 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each callback carries a source id: 1 is the back icon, 2 the print icon and 3 the print
     * label, as wired on the initial bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback263;
    @Nullable
    private final android.view.View.OnClickListener mCallback261;
    @Nullable
    private final android.view.View.OnClickListener mCallback262;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IncludeToolbarPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 is the size of the bindings array: 0 root, 1 back icon, 2 title, 3 print icon, 4 print
        // label, which is why the super call below reads indices out of order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeToolbarPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot, slot 0 for toolbarTitle; there is no background State here.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.ivBack.setTag(null);
        this.ivPrint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrint.setTag(null);
        this.tvToolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback263 = new ClickCallbackListener(this, 3);
        mCallback261 = new ClickCallbackListener(this, 1);
        mCallback262 = new ClickCallbackListener(this, 2);
        // Schedules the first executeBindings, which wires margin, listeners and title together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask used by executeBindings, so a full invalidate refreshes every
            // bound view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x4 from setClickInclude, although executeBindings
            // updates no view for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 46 and 13 are the same ids the setters pass to notifyPropertyChanged; an unknown id
        // returns false.
        if (46 == variableId) {
            setVmInclude((com.pelrinia.printer.util.bind.StateHolder) variable);
        } else if (13 == variableId) {
            setClickInclude((app.binding.BaseClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmInclude(@Nullable com.pelrinia.printer.util.bind.StateHolder VmInclude) {
        this.mVmInclude = VmInclude;
        synchronized (this) {
            // 0x2 is in mask 0xb, so a new holder causes the title State to be re-read and
            // re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    
    @Override
    public void setClickInclude(@Nullable app.binding.BaseClickProxy ClickInclude) {
        this.mClickInclude = ClickInclude;
        synchronized(this) {
            // 0x4 is outside mask 0xb; clicks read mClickInclude when they happen, so no view
            // needs rebinding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is toolbarTitle; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIncludeToolbarTitle((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIncludeToolbarTitle(com.kunminx.architecture.ui.state.State<String> VmIncludeToolbarTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty; other fieldIds return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock so changes arriving mid-pass schedule another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kunminx.architecture.ui.state.State<java.lang.String> vmIncludeToolbarTitle = null;
        // Read once into a local so the whole pass uses one holder even if setVmInclude runs
        // meanwhile.
        com.pelrinia.printer.util.bind.StateHolder vmInclude = mVmInclude;
        java.lang.String vmIncludeToolbarTitleGet = null;

        // 0xb is 0x8 full rebind, 0x2 holder and 0x1 title change; for example a title change
        // alone (0x1) passes, while 0x4 alone does not.
        if ((dirtyFlags & 0xbL) != 0) {

                // read vmInclude != null
                boolean vmIncludeJavaLangObjectNull = false;

                vmIncludeJavaLangObjectNull = (vmInclude) != (null);
                if (vmIncludeJavaLangObjectNull) {

                    vmIncludeToolbarTitle = vmInclude.getToolbarTitle();
                }

                if ((dirtyFlags & 0xbL) != 0) {

                        // Moves slot 0 to the current title State, or drops it when vmInclude is
                        // null.
                        updateRegistration(0, vmIncludeToolbarTitle);

                    if (vmIncludeToolbarTitle != null) {
                        // read vmInclude.toolbarTitle.get()
                        vmIncludeToolbarTitleGet = vmIncludeToolbarTitle.get();
                    }
                }
        }
        // Runs only on a full invalidate, so the margin and the three listeners are applied once.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapters.applyStatusBarTopMargin(this.ivBack);
            ViewBindingAdapters.setDebouncedClickListener(mCallback261, this.ivBack);
            ViewBindingAdapters.setDebouncedClickListener(mCallback262, this.ivPrint);
            ViewBindingAdapters.setDebouncedClickListener(mCallback263, this.tvPrint);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null holder or State passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarTitle, vmIncludeToolbarTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        int id = sourceId;
        // Read once so a single click uses one proxy even if setClickInclude runs concurrently.
        app.binding.BaseClickProxy clickInclude = null;
        clickInclude = mClickInclude;

        // Source ids come from the constructor: 1 calls backClick, while 2 (print icon) and 3
        // (print label) both call previewClick; any other id does nothing.
        switch (id) {

            case  1: {
                // clickInclude != null
                boolean clickIncludeJavaLangObjectNull = false;

                // A null clickInclude makes the click a no-op.
                clickIncludeJavaLangObjectNull = (clickInclude) != (null);
                if (clickIncludeJavaLangObjectNull) {

                    clickInclude.backClick();
                }
                break;
            }
            case  3: {
                // clickInclude != null
                boolean clickIncludeJavaLangObjectNull_1 = false;

                clickIncludeJavaLangObjectNull_1 = (clickInclude) != (null);
                if (clickIncludeJavaLangObjectNull_1) {

                    clickInclude.previewClick();
                }
                break;
            }
            case  2: {
                // clickInclude != null
                boolean clickIncludeJavaLangObjectNull_2 = false;

                clickIncludeJavaLangObjectNull_2 = (clickInclude) != (null);
                if (clickIncludeJavaLangObjectNull_2) {

                    clickInclude.previewClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vmInclude.toolbarTitle
        flag 1 (0x2L): vmInclude
        flag 2 (0x4L): clickInclude
        flag 3 (0x8L): null
    flag mapping end*/
}
