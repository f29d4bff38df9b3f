/*
 * Declares the binding contract for the fragment_tutorial_success layout. It keeps two TextView
 * references set once in the constructor and two bindable values, a click target and a state
 * object. A concrete subclass implements the setters to store each value and refresh the bound
 * views. The static inflate and bind factories all resolve through the data binding library
 * against R.layout.fragment_tutorial_success. Callers use the returned instance to set the
 * variables and read the views.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.begin.ui.TutorialSuccessFragment;
import com.pelrinia.printer.begin.ui.TutorialSuccessFragmentRef;

public abstract class FragmentTutorialSuccessBinding extends ViewDataBinding {
    /**
     * getClick reads this field, so it stays null until setClick is called on the concrete
     * binding.
     */
    @Bindable
    protected TutorialSuccessFragmentRef mClick;
    @NonNull
    public final TextView tvPrintSuccess;
    @NonNull
    public final TextView tvStartLink;
    @Bindable
    protected TutorialSuccessFragment.TutorialSuccessStates mVm;

    public FragmentTutorialSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView tvPrintSuccess, TextView tvStartLink) {
        // The root view and the count of observable fields go to the superclass, which handles
        // rebinding, before the two text views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrintSuccess = tvPrintSuccess;
        this.tvStartLink = tvStartLink;
    }

    /**
     * Abstract so the subclass both keeps the handler and marks the binding dirty. A null argument
     * removes the handler from the layout.
     */
    public abstract void setClick(@Nullable TutorialSuccessFragmentRef click);

    @Nullable
    public TutorialSuccessFragmentRef getClick() {
        return mClick;
    }

    public abstract void setVm(@Nullable TutorialSuccessFragment.TutorialSuccessStates vm);

    @Nullable
    public TutorialSuccessFragment.TutorialSuccessStates getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentTutorialSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so that callers who pass none get the same
        // result as the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentTutorialSuccessBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        // The layout id ties this inflation to the success screen, and the cast relies on that
        // layout mapping to this binding type.
        return (FragmentTutorialSuccessBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_tutorial_success, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // With a null parent and attach set to false, the inflated root is detached and has no
        // parent layout params.
        return (FragmentTutorialSuccessBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_tutorial_success, null, false, component);
    }

    @Deprecated
    @Nullable
    public static FragmentTutorialSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view. The return is Nullable, so a null result must
        // be handled.
        return (FragmentTutorialSuccessBinding) bind(component, view, R.layout.fragment_tutorial_success);
    }
}
