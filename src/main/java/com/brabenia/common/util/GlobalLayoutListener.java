/*
 * Detects the soft keyboard opening, closing or changing height on each layout pass and reports
 * the height through the callback. Each pass takes the part of the root view outside the visible
 * window frame, removes the status bar, and compares the result with the last reported height. The
 * callback runs only when that height changes.
 */
package com.brabenia.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.callback.UnaryFunction;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final UnaryFunction callback;
    public final View rootView;

    /**
     * Last reported keyboard height in pixels; 0 means no keyboard was reported.
     */
    public int keyboardHeight;

    public GlobalLayoutListener(Activity activity, View view, UnaryFunction callback) {
        this.rootView = view;
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public final void onGlobalLayout() {
        int statusBarHeight;
        // The lookup gives 0 when the platform has no such dimension, and the status bar then
        // counts as 0 pixels.
        int identifier = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = this.activity.getResources().getDimensionPixelSize(identifier);
        } else {
            statusBarHeight = 0;
        }
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        // 可见区域之外的高度（减去状态栏），超过300视为软键盘弹出
        int coveredHeight = (this.rootView.getRootView().getHeight() - visibleHeight) - statusBarHeight;
        // Example: root 2400, visible 1300, status bar 100 gives 1000, so the callback gets 1000.
        // If it stays 1000 nothing fires. When it drops to 0 with 1000 stored, the height resets
        // and the callback gets 0.
        if (coveredHeight > 300 && coveredHeight != this.keyboardHeight) {
            this.keyboardHeight = coveredHeight;
        } else if (coveredHeight > 300 || this.keyboardHeight == 0) {
            return;
        } else {
            this.keyboardHeight = 0;
        }
        this.callback.invoke(Integer.valueOf(this.keyboardHeight));
    }
}
