/*
 * Declares the binding contract for the fragment_user_main layout. It exposes six child views: two
 * ConstraintLayouts, two ImageViews, a RecyclerView and a toolbar TextView. It also carries three
 * bindable values: a function-list adapter, a click handler and a state object. The setters are
 * abstract, so a concrete subclass stores each value and updates the views that depend on it. The
 * getters return the fields directly. Instances come only from the static inflate and bind
 * factories, which hand R.layout.fragment_user_main to the data binding library.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.R;
import com.pelrinia.printer.user.adapter.UserFunctionAdapter;
import com.pelrinia.printer.user.ui.UserMainClickHandler;
import com.pelrinia.printer.user.ui.UserMainFragment;

public abstract class FragmentUserMainBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clEquipment;
    /**
     * Holds the adapter for use by layout expressions. It is null until setAdapter runs on the
     * concrete binding.
     */
    @Bindable
    protected UserFunctionAdapter mAdapter;
    @Bindable
    protected UserMainClickHandler mClick;
    @NonNull
    public final ConstraintLayout clUserTop;
    @NonNull
    public final ImageView ivEquipment;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final RecyclerView rvUser;
    /**
     * The state object read by the layout. getVm returns it exactly as last set, including null.
     */
    @Bindable
    protected UserMainFragment.UserMainStates mVm;
    @NonNull
    public final TextView tvToolbarTitle;

    public FragmentUserMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout clEquipment, ConstraintLayout clUserTop,
                                   ImageView ivEquipment, ImageView ivSetting, RecyclerView rvUser,
                                   TextView tvToolbarTitle) {
        // The superclass needs the root view and the number of observable local fields before the
        // six child views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.clEquipment = clEquipment;
        this.clUserTop = clUserTop;
        this.ivEquipment = ivEquipment;
        this.ivSetting = ivSetting;
        this.rvUser = rvUser;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * Left abstract so the implementing class can store the adapter and trigger a rebind. Passing
     * null clears it.
     */
    public abstract void setAdapter(@Nullable UserFunctionAdapter adapter);

    @Nullable
    public UserFunctionAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Implementations store the handler for the layout's click expressions. A null handler leaves
     * them with no target.
     */
    public abstract void setClick(@Nullable UserMainClickHandler click);

    @Nullable
    public UserMainClickHandler getClick() {
        return mClick;
    }

    public abstract void setVm(@Nullable UserMainFragment.UserMainStates vm);

    @Nullable
    public UserMainFragment.UserMainStates getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so that this overload and the deprecated one with a
        // component share the same inflation path.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentUserMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // Inflation through inflateInternal creates the layout and its matching binding. The cast
        // assumes fragment_user_main maps to this class.
        return (FragmentUserMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_main, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the root carries no container layout params.
        return (FragmentUserMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_main, null,
                false, component);
    }

    @Deprecated
    @Nullable
    public static FragmentUserMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view that is already inflated. The result may be null and must
        // be checked.
        return (FragmentUserMainBinding) bind(component, view, R.layout.fragment_user_main);
    }
}
