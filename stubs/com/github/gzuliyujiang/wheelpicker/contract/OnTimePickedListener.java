// Stands in for AndroidPicker (gzuliyujiang/AndroidPicker) OnTimePickedListener.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hour, int minute, int second);
}
