// Stands in for XPopup 2.x (li-xiaojun/XPopup) BasePopupView: the popup's view shown in a Dialog,
// with its layout in a container (getPopupContentView) placed by the subclass's gravity, on a light rounded
// card (the library's light theme: white, 15dp corners), what it holds kept inside the corners.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupStatus;

import ui.overlay.PopupConfig;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** XPopup's PopupInfo, which the tree holds as PopupConfig. */
    public PopupConfig popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected final FrameLayout contentContainer;
    /** Whether the popup has moved up above the keyboard. */
    public boolean hasMoveUp;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, getGravity()));
        setOnClickListener(v -> {
            if (popupInfo == null || !Boolean.FALSE.equals(popupInfo.autoDismiss)) dismiss();
        });
        contentContainer.setClickable(true);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        float[] radii = cardRadii(15 * getResources().getDisplayMetrics().density);
        card.setCornerRadii(radii);
        contentContainer.setBackground(card);
        // what the card holds stays inside its rounded corners: each side as far in as its corners' radius
        contentContainer.setPadding((int) Math.max(radii[0], radii[6]), (int) Math.max(radii[1], radii[3]),
                (int) Math.max(radii[2], radii[4]), (int) Math.max(radii[5], radii[7]));
    }

    /** The card's corner radii (top-left, top-right, bottom-right, bottom-left pairs): all rounded. */
    protected float[] cardRadii(float r) { return new float[]{r, r, r, r, r, r, r, r}; }

    /** Where the content sits in the window. */
    protected int getGravity() { return Gravity.CENTER; }

    @NonNull
    @Override
    public Lifecycle getLifecycle() { return lifecycleRegistry; }

    protected int getImplLayoutId() { return 0; }

    /** Inflates the layout into the container; subclasses call it from their constructor. */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0)
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
    }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    public View getPopupContentView() { return contentContainer; }

    public View getPopupImplView() { return contentContainer.getChildAt(0); }

    public boolean isShow() { return popupStatus != PopupStatus.Dismiss; }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) { // as the library, which posts the attach to the main thread
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (popupStatus != PopupStatus.Dismiss) return this;
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            applySize();
            onCreate();
            lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        }
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(popupInfo == null || !Boolean.FALSE.equals(popupInfo.autoDismiss));
        dialog.setOnDismissListener(d -> dismiss());
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        popupStatus = PopupStatus.Show;
        onShow();
        return this;
    }

    private void applySize() {
        if (popupInfo == null) return;
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        if (popupInfo.popupWidth > 0) lp.width = popupInfo.popupWidth;
        if (popupInfo.popupHeight > 0) lp.height = popupInfo.popupHeight;
        contentContainer.setLayoutParams(lp);
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) d.dismiss();
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
    }
}
