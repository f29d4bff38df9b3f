/*
 * Binds a layout that holds an EditText, a clickable LinearLayout and an included print toolbar to
 * a LittleTextStates view model, a text watcher and a click proxy. Each setter or observed change
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock, then reapplies only the parts whose masks match. Text flows both ways:
 * vm.text is pushed into the EditText, and the inverse listener writes user edits back into
 * vm.text. A click on the LinearLayout goes through ClickCallbackListener to
 * _internalCallbackOnClick, which shows the soft keyboard for the fragment's EditText.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;

import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.brabenia.common.manager.KeyboardManager;
import com.kunminx.architecture.ui.state.State;
import com.pelrinia.printer.diy.ui.LittleTextClickProxy;
import com.pelrinia.printer.diy.ui.LittleTextFragment;
import com.pelrinia.printer.diy.ui.LittleTextTextWatcher;

public class FragmentLittleTextBindingImpl extends FragmentLittleTextBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots are mapped from the layout. The root view at index 0 holds one
        // include, "include_toolbar_print", whose binding lands in slot 3 and is later cast to
        // IncludeToolbarPrintBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_print"},
            new int[] {3},
            new int[] {2131558567});
        // Null means no views are looked up by plain id, so every bound view is found through its
        // binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * This is the view-to-model half of the two-way binding: on each EditText text change it
     * copies the current text into vm.text. If mVm or its text field is null, the edit is dropped,
     * so the view model only sees typing once both exist.
     */
    private InverseBindingListener etLittleTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.text.get()
            //         is vm.text.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etLittleText);
            // localize variables for thread safety
            // vm
            LittleTextFragment.LittleTextStates vm = mVm;
            // vm.text
            ObservableField<String> vmText = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.text != null
            boolean vmTextJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmText = vm.text;

                vmTextJavaLangObjectNull = (vmText) != (null);
                if (vmTextJavaLangObjectNull) {

                    vmText.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     * The constructor's invalidateAll then narrows it to 0x20, which every branch mask in
     * executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    public FragmentLittleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 3 with the root ConstraintLayout, linLittleText,
        // etLittleText and the include binding, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLittleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable local fields: id 0 is vm.text and id 1 is includeTitle, the ids
        // that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (EditText) bindings[2]
            , (IncludeToolbarPrintBinding) bindings[3]
            , (LinearLayout) bindings[1]
            );
        // Once the views are mapped, the layout's binding tags are cleared from them.
        this.etLittleText.setTag(null);
        // Registers the include as a child binding, so its rebinds follow this binding.
        setContainedBinding(this.includeTitle);
        this.linLittleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone triggers a full pass: for example, 0x20 & 0x25 and 0x20 & 0x30 are
                // both non-zero, so every branch runs.
                mDirtyFlags = 0x20L;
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
        // Variable id 45 maps to vm, 17 to editTextWatcher and 12 to click. Any other id changes
        // nothing and is reported with false.
        if (45 == variableId) {
            setVm((LittleTextFragment.LittleTextStates) variable);
        }
        else if (17 == variableId) {
            setEditTextWatcher((LittleTextTextWatcher) variable);
        }
        else if (12 == variableId) {
            setClick((LittleTextClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LittleTextFragment.LittleTextStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 feeds masks 0x25 and 0x24, so a new vm causes vm.text to be re-read and
            // re-registered, and the vm is handed to the include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setEditTextWatcher(@Nullable LittleTextTextWatcher EditTextWatcher) {
        this.mEditTextWatcher = EditTextWatcher;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x28, the branch that adds the watcher to the EditText.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable LittleTextClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 matches mask 0x30, which passes the proxy on to the include's click
            // variable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings observe under one lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for registered observables: localFieldId picks which one, and returning true
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTextStr((State<String>) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((IncludeToolbarPrintBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTextStr(State<String> VmTextStr, int fieldId) {
        // Field id 0 is a whole-object change of vm.text. Bit 0x1 falls within mask 0x25, so the
        // new text is read and set on the EditText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(IncludeToolbarPrintBinding IncludeTitle, int fieldId) {
        // No branch in executeBindings tests 0x2, so this only marks the binding pending; the next
        // pass still ends with executeBindingsOn for the include.
        if (fieldId == 0) {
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
        // Taking and resetting the flags under the lock means bits set by setters while this pass
        // runs survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.text.get()
        String vmTextGet = null;
        // vm.text
        ObservableField<String> vmText = null;
        // vm
        LittleTextFragment.LittleTextStates vm = mVm;
        // editTextWatcher
        LittleTextTextWatcher editTextWatcher = mEditTextWatcher;
        // click
        LittleTextClickProxy click = mClick;

        if ((dirtyFlags & 0x25L) != 0) {

            if (vm != null) {
                //read vm.text
                vmText = vm.text;
            }
            // Runs even when vmText is null, replacing any earlier observation of an old vm.text
            // so that local field 0 tracks only the current one.
            updateRegistration(0, vmText);

            if (vmText != null) {
                //read vm.text.get()
                vmTextGet = vmText.get();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Each time bit 0x8 or 0x20 is set, the current watcher is added to the EditText
            // again.
            this.etLittleText.addTextChangedListener(editTextWatcher);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // vmTextGet stays null when vm or vm.text is null, and that null is what the EditText
            // receives.
            TextViewBindingAdapter.setText(this.etLittleText, vmTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on the initial 0x20 pass: it installs the inverse listener so edits reach
            // vm.text, plus a debounced click listener on linLittleText.
            TextViewBindingAdapter.setTextWatcher(this.etLittleText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLittleTextandroidTextAttrChanged);

            ViewBindingAdapters.setDebouncedClickListener((View.OnClickListener)clickCallback, this.linLittleText);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.includeTitle.setClickInclude(click);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.includeTitle.setVmInclude(vm);
        }
        // Runs last, so the include applies the click and vm values just set on it in this pass.
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickCallback
        LittleTextClickProxy clickCallback = mClick;

        // mClick is read at click time, so a tap with no proxy set does nothing. The binding comes
        // from the proxy's fragment, not from this instance, and may be null, in which case no
        // keyboard is shown.
        if (clickCallback != null) {

            FragmentLittleTextBinding binding = clickCallback.fragment.getMBinding();
            if (binding != null) {
                KeyboardManager.showSoftInput(binding.etLittleText, false);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.text
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): vm
        flag 3 (0x8L): editTextWatcher
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
