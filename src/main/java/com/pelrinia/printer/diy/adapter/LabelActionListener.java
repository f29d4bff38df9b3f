/*
 * Callbacks: an edit request for a label bean, and a selection click.
 */
package com.pelrinia.printer.diy.adapter;

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;

public interface LabelActionListener {
    void editLabel(CategoryPageResponse.Data.CategoryPageBean label);

    void labelSelectClick();
}
