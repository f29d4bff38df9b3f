/*
 * Typed holder for the user-settings layout, which exposes only its fragment container. Every
 * inflate and bind overload resolves to ViewDataBinding's inflateInternal or bind with one fixed
 * layout id. When the caller passes no component, the default binding component is used, and the
 * result is cast back to this type.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityUserSetBinding extends ViewDataBinding {

    // View Variables
    @NonNull
    public final FragmentContainerView containerView;

    public ActivityUserSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView containerView
    ) {
        // The base class is set up with the local field count before the container reference is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView;
    }

    @NonNull
    public static ActivityUserSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This delegates with DataBindingUtil.getDefaultComponent(), so callers don't need to pass
        // a binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the caller must attach the returned root itself.
        return (ActivityUserSetBinding)inflateInternal(inflater, 2131558477, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityUserSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityUserSetBinding)inflateInternal(inflater, 2131558477, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserSetBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserSetBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast only holds when the view was inflated from the layout matching this id.
        return (ActivityUserSetBinding)bind(bindingComponent, view, 2131558477);
    }
}
