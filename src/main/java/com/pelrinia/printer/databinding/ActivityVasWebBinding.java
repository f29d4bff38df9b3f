/*
 * Holds typed references to the views of a web page screen, using plain view binding with no data
 * variables. inflate builds the layout and hands it to bind, which looks up each required child by
 * id. If any child is absent, bind fails at once with the resource name of the first missing one,
 * so a constructed instance never has a null field. The root LinearLayout also serves as the
 * linVasSonicWeb field.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVasWebBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    // View Variables
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout linVasSonicWeb;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewBg;
    @NonNull
    public final WebView webView;

    private ActivityVasWebBinding(@NonNull LinearLayout rootView
        , @NonNull ImageView ivBack
        , @NonNull LinearLayout linVasSonicWeb
        , @NonNull ProgressBar progressBar
        , @NonNull TextView tvTitle
        , @NonNull View viewBg
        , @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.linVasSonicWeb = linVasSonicWeb;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVasWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ActivityVasWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build layout params, and it keeps
        // root as the inflated view rather than the parent. Attaching then happens separately
        // below.
        View root = inflater.inflate(2131558478, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ActivityVasWebBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id being
        // looked up. The code after the block turns that id into the error message.
        missingId: {
            id = 2131362486;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The root itself is this view, so there is no lookup and it cannot be missing. The
            // cast throws if the root is not a LinearLayout.
            LinearLayout linVasSonicWeb = (LinearLayout) rootView;

            id = 2131362968;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131363514;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131363662;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = 2131363696;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all five lookups found their views.
            return new ActivityVasWebBinding((LinearLayout) rootView, ivBack, linVasSonicWeb,
                    progressBar, tvTitle, viewBg, webView);
        }
        // Resolves the numeric id to its resource name, so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
