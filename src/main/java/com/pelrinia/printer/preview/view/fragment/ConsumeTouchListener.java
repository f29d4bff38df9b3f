/*
 * Touch listener whose onTouch returns true for every event, marking each as handled.
 */
package com.pelrinia.printer.preview.view.fragment;

import android.view.MotionEvent;
import android.view.View;

// 消费所有触摸事件，不再向下传递
public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
