/*
 * Binds the window_size_setting layout, whose only child held here is an included sub-layout
 * wrapped in its own IncludeSizeSettingBinding. bind first finds the include's root view by id,
 * then hands it to IncludeSizeSettingBinding.bind. Callers therefore reach the included views
 * through includeSizeSetting rather than through fields of this class.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowSizeSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncludeSizeSettingBinding includeSizeSetting;

    private WindowSizeSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeSizeSettingBinding includeSizeSetting) {
        this.rootView = rootView;
        this.includeSizeSetting = includeSizeSetting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowSizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowSizeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is created detached and added separately, so bind gets the layout root and not
        // the parent. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.window_size_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowSizeSettingBinding bind(@NonNull View rootView) {
        // Track the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.include_size_setting;
            View includeSizeSetting = ViewBindings.findChildViewById(rootView, id);
            if (includeSizeSetting == null) {
                break missingId;
            }
            // Exceptions from the nested bind are not caught here. They pass straight through and
            // skip the missingId message below, which covers only the include view itself.
            IncludeSizeSettingBinding binding_includeSizeSetting = IncludeSizeSettingBinding.bind(includeSizeSetting);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new WindowSizeSettingBinding((ConstraintLayout) rootView, binding_includeSizeSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
