/*
 * Declares the binding contract for the fragment_tutorial_print layout. It holds two TextView
 * references fixed at construction and three bindable values: an adapter, a click target and a
 * state object. Their setters are abstract, so a concrete subclass stores each value and pushes it
 * into the views. Callers get an instance from one of the static inflate or bind factories, which
 * all pass the same layout resource to the data binding library, and then set the variables. Each
 * getter returns only what was last stored in its protected field.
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
import com.pelrinia.printer.begin.ui.TutorialPrintFragment;
import com.pelrinia.printer.begin.ui.TutorialPrintFragmentRef;
import com.pelrinia.printer.material.adapter.GraphicContentAdapter;

public abstract class FragmentTutorialPrintBinding extends ViewDataBinding {
    /**
     * Read by the layout's expressions. getAdapter returns this field, which stays null until a
     * concrete setAdapter stores a value.
     */
    @Bindable
    protected GraphicContentAdapter mAdapter;
    @Bindable
    protected TutorialPrintFragmentRef mClick;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final TextView tvTutorialPrint;
    @Bindable
    protected TutorialPrintFragment.TutorialPrintStates mVm;

    public FragmentTutorialPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView tvSkip, TextView tvTutorialPrint) {
        // The superclass takes the root view and the number of observable fields it must track
        // before the child view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSkip = tvSkip;
        this.tvTutorialPrint = tvTutorialPrint;
    }

    /**
     * Abstract so the implementing class can record the value and schedule a rebind together.
     * Passing null clears the variable for the layout.
     */
    public abstract void setAdapter(@Nullable GraphicContentAdapter adapter);

    @Nullable
    public GraphicContentAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setClick(@Nullable TutorialPrintFragmentRef click);

    @Nullable
    public TutorialPrintFragmentRef getClick() {
        return mClick;
    }

    public abstract void setVm(@Nullable TutorialPrintFragment.TutorialPrintStates vm);

    @Nullable
    public TutorialPrintFragment.TutorialPrintStates getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentTutorialPrintBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the library's default component, so calls
        // with and without a component share one inflation path.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentTutorialPrintBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialPrintBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_tutorial_print and returns the binding mapped
        // to that layout, which is why the cast to this type holds.
        return (FragmentTutorialPrintBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_tutorial_print, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return (FragmentTutorialPrintBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_tutorial_print, null, false, component);
    }

    @Deprecated
    @Nullable
    public static FragmentTutorialPrintBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of creating one. The result is declared
        // Nullable, so callers should check it.
        return (FragmentTutorialPrintBinding) bind(component, view, R.layout.fragment_tutorial_print);
    }
}
