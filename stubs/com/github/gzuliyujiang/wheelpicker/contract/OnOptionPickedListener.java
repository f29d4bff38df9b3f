// Stands in for AndroidPicker (gzuliyujiang/AndroidPicker) OnOptionPickedListener.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
