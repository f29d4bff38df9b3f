// Stands in for AndroidPicker (gzuliyujiang/AndroidPicker) DateFormatter: the text of the date wheels.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
