/*
 * Typed holder for the toolbox layout, which exposes the fragment container and the root
 * constraint layout as public final fields. Every static inflate and bind factory funnels into
 * ViewDataBinding's inflateInternal or bind with the same layout id. Each one uses the default
 * binding component unless a component is passed, then casts the result back to this type.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityToolboxBinding extends ViewDataBinding {

    // View Variables
    @NonNull
    public final FragmentContainerView fragmentContainerView;
    @NonNull
    public final ConstraintLayout main;

    public ActivityToolboxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainerView
        , ConstraintLayout main
    ) {
        // The super call must come first; the view references are only stored after the base class
        // is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainerView = fragmentContainerView;
        this.main = main;
    }

    @NonNull
    public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate
        // to the component-taking versions.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Called with no parent and attachToRoot false, so the returned tree is not attached
        // anywhere.
        return (ActivityToolboxBinding)inflateInternal(inflater, 2131558476, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityToolboxBinding)inflateInternal(inflater, 2131558476, root, attachToRoot, bindingComponent);
    }
    public static ActivityToolboxBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityToolboxBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, using this layout id. The cast only holds if the
        // view came from the matching layout.
        return (ActivityToolboxBinding)bind(bindingComponent, view, 2131558476);
    }
}
