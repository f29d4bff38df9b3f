/*
 * Data-binding holder for the web print screen. It exposes twenty views as public final fields and
 * four bindable variables: an adapter, a click proxy, an editor action listener and a state
 * object. Getters return the protected fields directly, while the setters are abstract, so the
 * subclass both stores each value and schedules the rebind that pushes it into the views. Static
 * factories inflate or bind against one layout id and fall back to the default binding component.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.diy.adapter.WebInfoAdapter;
import com.pelrinia.printer.diy.ui.WebPrintActivity;
import com.pelrinia.printer.diy.ui.WebPrintClickProxy;
import com.pelrinia.printer.diy.ui.WebPrintEditorActionListener;

public abstract class ActivityWebPrintBinding extends ViewDataBinding {

    /**
     * The variable fields are protected so the subclass setters can write them and its binding
     * pass can read them. Each one is null until its setter runs.
     */
    @Bindable
    protected WebInfoAdapter mAdapter;

    @Bindable
    protected WebPrintClickProxy mClick;

    @Bindable
    protected WebPrintEditorActionListener mEditorActionListener;

    @Bindable
    protected WebPrintActivity.WebPrintStates mVm;

    // View Variables
    @NonNull
    public final View bgPaperBar;
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final ConstraintLayout clPrint;
    @NonNull
    public final ConstraintLayout clWebOperate;
    @NonNull
    public final EditText etWeb;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivGoBack;
    @NonNull
    public final ImageView ivGoForward;
    @NonNull
    public final ImageView ivManage;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ConstraintLayout linFont;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final RecyclerView rvWeb;
    @NonNull
    public final TextView tvFont;
    @NonNull
    public final TextView tvManage;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View viewBg;
    @NonNull
    public final View viewMore;
    @NonNull
    public final WebView webView;

    /**
     * The parameter order must match the order in which the subclass passes its mapped views.
     * Swapping two views of the same type would still compile but attach the wrong view to the
     * field.
     */
    public ActivityWebPrintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgPaperBar
        , Button btnAdd
        , ConstraintLayout clPrint
        , ConstraintLayout clWebOperate
        , EditText etWeb
        , ImageView ivBack
        , ImageView ivGoBack
        , ImageView ivGoForward
        , ImageView ivManage
        , ImageView ivSearch
        , ConstraintLayout linFont
        , ConstraintLayout main
        , RecyclerView rvWeb
        , TextView tvFont
        , TextView tvManage
        , View view1
        , View view2
        , View viewBg
        , View viewMore
        , WebView webView
    ) {
        // The base class is set up first; after that the twenty references are only stored, with
        // no lookups.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgPaperBar = bgPaperBar;
        this.btnAdd = btnAdd;
        this.clPrint = clPrint;
        this.clWebOperate = clWebOperate;
        this.etWeb = etWeb;
        this.ivBack = ivBack;
        this.ivGoBack = ivGoBack;
        this.ivGoForward = ivGoForward;
        this.ivManage = ivManage;
        this.ivSearch = ivSearch;
        this.linFont = linFont;
        this.main = main;
        this.rvWeb = rvWeb;
        this.tvFont = tvFont;
        this.tvManage = tvManage;
        this.view1 = view1;
        this.view2 = view2;
        this.viewBg = viewBg;
        this.viewMore = viewMore;
        this.webView = webView;
    }

    /**
     * Each getter returns whatever the matching setter last stored, or null before any call.
     */
    public abstract void setAdapter(@Nullable WebInfoAdapter Adapter);
    @Nullable
    public WebInfoAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setClick(@Nullable WebPrintClickProxy Click);
    @Nullable
    public WebPrintClickProxy getClick() {
        return mClick;
    }

    public abstract void setEditorActionListener(@Nullable WebPrintEditorActionListener EditorActionListener);
    @Nullable
    public WebPrintEditorActionListener getEditorActionListener() {
        return mEditorActionListener;
    }

    public abstract void setVm(@Nullable WebPrintActivity.WebPrintStates Vm);
    @Nullable
    public WebPrintActivity.WebPrintStates getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityWebPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This delegates with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the returned root is left unattached.
        return (ActivityWebPrintBinding)inflateInternal(inflater, 2131558479, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityWebPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passes root and attachToRoot through unchanged to inflateInternal, along with the layout
        // id.
        return (ActivityWebPrintBinding)inflateInternal(inflater, 2131558479, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebPrintBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebPrintBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast only holds when the view was inflated from the layout matching this id.
        return (ActivityWebPrintBinding)bind(bindingComponent, view, 2131558479);
    }
}
