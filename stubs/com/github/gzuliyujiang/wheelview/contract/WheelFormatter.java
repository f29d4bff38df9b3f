// Stands in for AndroidPicker (gzuliyujiang/AndroidPicker) WheelFormatter: the text of a wheel item.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}
