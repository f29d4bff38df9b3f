/*
 * Binds the window_live_chat layout to typed references for an email container, an image and six
 * text views. Both inflate overloads inflate the layout and pass its root to bind. bind finds all
 * eight children and constructs the binding only after every lookup has succeeded. If a child is
 * missing, it throws with the resource name of the first one not found, so callers never see a
 * binding with an unset field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

/**
 * 弹出联系方式
 */
public final class WindowLiveChatBinding implements ViewBinding {
    /**
     * Private and returned through getRoot. It is the view a caller places in a window or
     * container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clEmail;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final TextView tvChatDescribe;

    @NonNull
    public final TextView tvChatTitle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvEmailContent;

    /**
     * Only bind calls this constructor, after all eight children have been resolved, so the
     * constructor itself does no null checks.
     */
    private WindowLiveChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clEmail, @NonNull ImageView ivChat,
            @NonNull TextView tvChatDescribe, @NonNull TextView tvChatTitle,
            @NonNull TextView tvConfirm, @NonNull TextView tvCopy, @NonNull TextView tvEmail,
            @NonNull TextView tvEmailContent) {
        this.rootView = rootView;
        this.clEmail = clEmail;
        this.ivChat = ivChat;
        this.tvChatDescribe = tvChatDescribe;
        this.tvChatTitle = tvChatTitle;
        this.tvConfirm = tvConfirm;
        this.tvCopy = tvCopy;
        this.tvEmail = tvEmail;
        this.tvEmailContent = tvEmailContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowLiveChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned root is the inflated view itself. Adding it to
        // parent is done only on request below and needs a non-null parent.
        View root = inflater.inflate(R.layout.window_live_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowLiveChatBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A null result at any step breaks out to the throw after this block, with id still
        // holding the failing lookup's value. A layout missing both cl_email and tv_copy reports
        // cl_email, because that lookup runs first.
        missingId: {
            id = R.id.cl_email;
            ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
            if (clEmail == null) {
                break missingId;
            }

            id = R.id.iv_chat;
            ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.tv_chat_describe;
            TextView tvChatDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvChatDescribe == null) {
                break missingId;
            }

            id = R.id.tv_chat_title;
            TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChatTitle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_email_content;
            TextView tvEmailContent = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailContent == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast assumes the root element is
            // a ConstraintLayout.
            return new WindowLiveChatBinding((ConstraintLayout) rootView, clEmail, ivChat,
                    tvChatDescribe, tvChatTitle, tvConfirm, tvCopy, tvEmail, tvEmailContent);
        }
        // The full package:type/entry name is used in the message, so the error identifies the
        // exact missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
