/*
 * Declares the data-binding base for a layout with a SmartRefreshLayout, two TabLayouts and a
 * title TextView, plus eight bindable variables: an adapter, a back handler, a load-more listener,
 * a status-view click listener, a refresh listener, two tab listeners and a MaterialMainStates
 * view model. A subclass implements the abstract setters, while the getters just return the
 * protected fields, which stay null until set. Static bind and inflate factories build the
 * concrete binding through ViewDataBinding. The deprecated overloads take an explicit binding
 * component; the others fall back to DataBindingUtil's default component.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrinia.printer.material.adapter.GraphicContentAdapter;
import com.pelrinia.printer.material.ui.GraphicPreviewBackHandler;
import com.pelrinia.printer.material.ui.MaterialMainCategoryTabListener;
import com.pelrinia.printer.material.ui.MaterialMainClickListener;
import com.pelrinia.printer.material.ui.MaterialMainFragment;
import com.pelrinia.printer.material.ui.MaterialMainLoadMoreListener;
import com.pelrinia.printer.material.ui.MaterialMainRefreshListener;
import com.pelrinia.printer.material.ui.MaterialMainTabStyleListener;

public abstract class FragmentMaterialMainBinding extends ViewDataBinding {

    /**
     * View fields are final and set once by the constructor from the views the concrete binding
     * maps.
     */
    @NonNull
    public final SmartRefreshLayout refreshSticker;
    @NonNull
    public final TabLayout tabGraphic1;
    @NonNull
    public final TabLayout tabGraphic2;
    @NonNull
    public final TextView tvTitle;
    /**
     * The bindable variables are protected so the subclass can store them in its setters, and each
     * holds null until its setter runs.
     */
    @Bindable
    protected GraphicContentAdapter mAdapter;
    @Bindable
    protected GraphicPreviewBackHandler mClick;
    @Bindable
    protected MaterialMainLoadMoreListener mLoadMoreSticker;
    @Bindable
    protected MaterialMainClickListener mMultipleStatusViewListener;
    @Bindable
    protected MaterialMainRefreshListener mRefreshStickerListener;
    @Bindable
    protected MaterialMainCategoryTabListener mTabSelectedListener;
    @Bindable
    protected MaterialMainTabStyleListener mTabSelectedListener2;
    @Bindable
    protected MaterialMainFragment.MaterialMainStates mVm;

    /**
     * _localFieldCount is the number of observable local fields the subclass tracks; it is passed
     * straight through to ViewDataBinding.
     */
    public FragmentMaterialMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SmartRefreshLayout refreshSticker
            , TabLayout tabGraphic1
            , TabLayout tabGraphic2
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshSticker = refreshSticker;
        this.tabGraphic1 = tabGraphic1;
        this.tabGraphic2 = tabGraphic2;
        this.tvTitle = tvTitle;
    }

    /**
     * ViewDataBinding.bind checks root against the layout id given here and returns the binding
     * made for it, and the cast assumes that layout.
     */
    @Deprecated
    public static FragmentMaterialMainBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (FragmentMaterialMainBinding) ViewDataBinding.bind(bindingComponent, root, 2131558526);
    }

    /**
     * Uses the app-wide default component, which is null when none has been set.
     */
    public static FragmentMaterialMainBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each getter returns the last value handed to the matching setter, or null.
     */
    @Nullable
    public GraphicContentAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The setters are abstract, so the concrete binding decides how a new value reaches the views.
     */
    public abstract void setAdapter(@Nullable GraphicContentAdapter Adapter);

    @Nullable
    public GraphicPreviewBackHandler getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable GraphicPreviewBackHandler Click);

    @Nullable
    public MaterialMainLoadMoreListener getLoadMoreSticker() {
        return mLoadMoreSticker;
    }

    public abstract void setLoadMoreSticker(@Nullable MaterialMainLoadMoreListener LoadMoreSticker);

    @Nullable
    public MaterialMainClickListener getMultipleStatusViewListener() {
        return mMultipleStatusViewListener;
    }

    public abstract void setMultipleStatusViewListener(@Nullable MaterialMainClickListener MultipleStatusViewListener);

    @Nullable
    public MaterialMainRefreshListener getRefreshStickerListener() {
        return mRefreshStickerListener;
    }

    public abstract void setRefreshStickerListener(@Nullable MaterialMainRefreshListener RefreshStickerListener);

    @Nullable
    public MaterialMainCategoryTabListener getTabSelectedListener() {
        return mTabSelectedListener;
    }

    public abstract void setTabSelectedListener(@Nullable MaterialMainCategoryTabListener TabSelectedListener);

    @Nullable
    public MaterialMainTabStyleListener getTabSelectedListener2() {
        return mTabSelectedListener2;
    }

    public abstract void setTabSelectedListener2(@Nullable MaterialMainTabStyleListener TabSelectedListener2);

    @Nullable
    public MaterialMainFragment.MaterialMainStates getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable MaterialMainFragment.MaterialMainStates Vm);

    /**
     * Inflates the layout and binds it in one step; attachToRoot only takes effect when root is
     * non-null.
     */
    @Deprecated
    @NonNull
    public static FragmentMaterialMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMaterialMainBinding) ViewDataBinding.inflateInternal(inflater, 2131558526, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMaterialMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @Deprecated
    @NonNull
    public static FragmentMaterialMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMaterialMainBinding) ViewDataBinding.inflateInternal(inflater, 2131558526, null, false, bindingComponent);
    }

    /**
     * The shortest form: no parent, not attached, and the default component.
     */
    @NonNull
    public static FragmentMaterialMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
