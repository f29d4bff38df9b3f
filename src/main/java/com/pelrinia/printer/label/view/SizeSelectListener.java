/*
 * Single callback receiving an index, a selected string and a SizeResponse.SizeData.
 */
package com.pelrinia.printer.label.view;

import com.pelrinia.printer.retrofit.bean.response.SizeResponse;

public interface SizeSelectListener {
    void onSelect(int index, String selected, SizeResponse.SizeData sizeBean);
}
