/*
 * Declares the second start screen's icon, three text views and a bindable navigator, with static
 * factories that inflate or bind R.layout.fragment_start2; a generated subclass implements
 * setClick. The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent(). The
 * deprecated ones call ViewDataBinding and cast the result to this type.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.begin.ui.Start2Navigator;

public abstract class FragmentStart2Binding extends ViewDataBinding {

    /**
     * Written by the subclass's setClick and returned by getClick; it may be null.
     */
    @Bindable
    protected Start2Navigator mClick;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvSkip;

    /**
     * Receives views the subclass has already located. localFieldCount tells the base class how
     * many observables the subclass may watch.
     */
    public FragmentStart2Binding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvContent1, TextView tvContent2, TextView tvSkip) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvSkip = tvSkip;
    }

    @Nullable
    public Start2Navigator getClick() {
        return this.mClick;
    }

    public abstract void setClick(@Nullable Start2Navigator start2Navigator);

    @NonNull
    public static FragmentStart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStart2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects root to be a view tree inflated from fragment_start2.
     */
    public static FragmentStart2Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null; inflateInternal inflates the layout and builds its binding
        // together.
        return (FragmentStart2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentStart2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start2, null, false, component);
    }

    @Deprecated
    public static FragmentStart2Binding bind(@NonNull View root, @Nullable Object component) {
        // Unlike inflate, this builds the binding over an existing view tree.
        return (FragmentStart2Binding) ViewDataBinding.bind(component, root, R.layout.fragment_start2);
    }
}
