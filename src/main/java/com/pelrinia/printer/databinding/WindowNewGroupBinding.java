/*
 * Binds the window_new_group layout to typed references for two buttons, a text field, a close
 * image and a title. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the five children by id and returns a binding only when all five exist; otherwise it
 * throws with the resource name of the first missing one.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

/**
 * 添加分组
 */
public final class WindowNewGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    /**
     * Held as AppCompatEditText rather than EditText. The lookup in bind therefore needs a view
     * assignable to that type, and the binding reads no text from it.
     */
    @NonNull
    public final AppCompatEditText etGroup;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    private WindowNewGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull AppCompatEditText etGroup,
            @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etGroup = etGroup;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowNewGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only contributes LayoutParams. parent must be non-null
        // when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.window_new_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowNewGroupBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup leaves the block through break. Since id is reassigned before each
        // search, it names the missing view, checked in the order btn_cancel, btn_confirm,
        // et_group, iv_close, tv_title.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_group;
            AppCompatEditText etGroup = ViewBindings.findChildViewById(rootView, id);
            if (etGroup == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five children were found. The cast requires the layout's root
            // to be a ConstraintLayout.
            return new WindowNewGroupBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
                    etGroup, ivClose, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is in package:type/entry form. Throwing here means callers never
        // receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
