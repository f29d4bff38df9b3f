/*
 * Maps the inflated layout into numbered slots and passes its vm and click variables down to the
 * included toolbar binding. It also sends card clicks to the click proxy. Setters mark which
 * variable changed in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those marks under the instance lock and pushes only the values they name. The one full
 * invalidation, done in the constructor, also attaches the debounced card listeners.
 */
package com.pelrinia.printer.databinding;

import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelrinia.printer.R;

/**
 * Also acts as the click target for both cards. Each ClickCallbackListener carries a source id that
 * _internalCallbackOnClick switches on.
 */
public class FragmentImgModelBindingImpl extends FragmentImgModelBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots are used. Slot 0 is the root, 1 and 2 are the two cards, 3 is the included
        // toolbar placed under slot 0's view, and 4 to 11 are the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 4);
        sViewsWithIds.put(R.id.tv_pic, 5);
        sViewsWithIds.put(R.id.tv_pic_2, 6);
        sViewsWithIds.put(R.id.iv_pic_icon, 7);
        sViewsWithIds.put(R.id.iv_puzzle, 8);
        sViewsWithIds.put(R.id.tv_puzzle, 9);
        sViewsWithIds.put(R.id.tv_puzzle_2, 10);
        sViewsWithIds.put(R.id.iv_pic_icon_2, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback184;
    @Nullable
    private final View.OnClickListener mCallback185;

    public FragmentImgModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a twelve-entry array from sIncludes
        // and sViewsWithIds. The private constructor then reads views by those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentImgModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Here that is only includeTitle, which
        // onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (CardView) bindings[1]
            , (CardView) bindings[2]
            , (IncludeToolbarBinding) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.cvPic.setTag(null);
        this.cvPuzzle.setTag(null);
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback184 = new ClickCallbackListener(this, 1);
        mCallback185 = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value. Bit 0x8
                // alone rebinds everything, because both variable masks in executeBindings include
                // it.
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
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 selects vm and 12 selects click, the same ids these setters pass to
        // notifyPropertyChanged. Any other id is ignored, and the method returns false.
        if (45 == variableId) {
            setVm((com.pelrinia.printer.diy.ui.ImgModelFragment.ImgModelStates) variable);
        }
        else if (12 == variableId) {
            setClick((com.pelrinia.printer.diy.ui.ImgModelClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelrinia.printer.diy.ui.ImgModelFragment.ImgModelStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Raises only the vm bit, so the next pass updates the toolbar's vm without touching
            // click or the card listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setClick(@Nullable com.pelrinia.printer.diy.ui.ImgModelClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Flags are read and cleared together under the lock. A setter that runs during this pass
        // therefore raises bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrinia.printer.diy.ui.ImgModelFragment.ImgModelStates vm = mVm;
        com.pelrinia.printer.diy.ui.ImgModelClickProxy click = mClick;
        // 0xa means vm changed or a full invalidation, and 0xc means click changed or a full
        // invalidation. Example: after setVm alone the flags are 0x2, so 0x2 & 0xa is non-zero and
        // vm is passed on, while 0x2 & 0xc is zero and click is skipped.
        long andBitmask_dirtyFlags_2 = (dirtyFlags & 0xaL);
        long andBitmask_dirtyFlags_3 = (dirtyFlags & 0xcL);

        // Listeners are attached only on a full invalidation, so later variable changes never
        // register them again.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback184, this.cvPic);
            ViewBindingAdapters.setDebouncedClickListener(mCallback185, this.cvPuzzle);
        }
        if (andBitmask_dirtyFlags_3 != 0) {
            this.includeTitle.setClickInclude(click);
        }
        if (andBitmask_dirtyFlags_2 != 0) {
            this.includeTitle.setVmInclude(vm);
        }
        // Runs the toolbar's own pending bindings now, after it has received the new values.
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read when the click happens, so a proxy set after the listeners were attached
        // is still used. With no proxy, or with a source id other than 1 or 2, the click does
        // nothing.
        com.pelrinia.printer.diy.ui.ImgModelClickProxy click = mClick;

        switch(sourceId) {
            case 1: {
                if (click != null) {
                    click.openImageEditor();
                }
                break;
            }
            case 2: {
                if (click != null) {
                    click.openImageAdder();
                }
                break;
            }
        }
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
