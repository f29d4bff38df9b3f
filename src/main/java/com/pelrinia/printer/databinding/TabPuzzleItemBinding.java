/*
 * Wraps the tab_puzzle_item layout. Inflate creates the view tree and hands its root to bind,
 * which finds the TextView tv_puzzle and pairs it with the LinearLayout root in an immutable
 * holder.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class TabPuzzleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPuzzle;

    @NonNull
    public static TabPuzzleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no parent-derived layout params and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPuzzleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept separate from inflation so the returned root is the layout root, not
        // the parent. Passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_puzzle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private TabPuzzleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPuzzle) {
        this.rootView = rootView;
        this.tvPuzzle = tvPuzzle;
    }

    @NonNull
    public static TabPuzzleItemBinding bind(@NonNull View rootView) {

        int id = R.id.tv_puzzle;
        TextView tvPuzzle = ViewBindings.findChildViewById(rootView, id);
        if (tvPuzzle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // Thrown as soon as tv_puzzle is absent, with its resource name resolved for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TabPuzzleItemBinding((LinearLayout) rootView, tvPuzzle);
    }
}
