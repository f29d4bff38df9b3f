// Stands in for AndroidPicker (gzuliyujiang/AndroidPicker) TimeFormatter: the text of the time wheels.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface TimeFormatter {
    String formatHour(int hour);

    String formatMinute(int minute);

    String formatSecond(int second);
}
