/*
 * Single callback delivering the label bean that was selected.
 */
package com.pelrinia.printer.diy.adapter;

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;

public interface SelectionListener {
    void onSelected(CategoryPageResponse.Data.CategoryPageBean label);
}
