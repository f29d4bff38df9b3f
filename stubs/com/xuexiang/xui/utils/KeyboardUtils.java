// Stands in for XUI (xuexiangjys/XUI) KeyboardUtils: reports when the soft keyboard opens or closes,
// from the visible height of the root view's window.
package com.xuexiang.xui.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public final class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    private static final HashMap<SoftKeyboardToggleListener, KeyboardUtils> sListenerMap = new HashMap<>();
    private final SoftKeyboardToggleListener mCallback;
    private final View mRootView;
    private Boolean prevValue;

    private KeyboardUtils(View rootView, SoftKeyboardToggleListener listener) {
        mCallback = listener;
        mRootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static void addKeyboardToggleListener(View rootView, SoftKeyboardToggleListener listener) {
        removeKeyboardToggleListener(listener);
        sListenerMap.put(listener, new KeyboardUtils(rootView, listener));
    }

    public static void removeKeyboardToggleListener(SoftKeyboardToggleListener listener) {
        KeyboardUtils utils = sListenerMap.remove(listener);
        if (utils != null) utils.mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(utils);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = mRootView.getRootView().getHeight() - r.height();
        boolean isVisible = heightDiff / mRootView.getResources().getDisplayMetrics().density > 200;
        if (prevValue == null || isVisible != prevValue) {
            prevValue = isVisible;
            mCallback.onToggleSoftKeyboard(isVisible);
        }
    }
}
