// Stands in for AndroidPicker (gzuliyujiang/AndroidPicker) OnDatePickedListener.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
