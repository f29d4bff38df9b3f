/*
 * The same two callbacks: a label bean to edit, and a selection click.
 */
package com.pelrinia.printer.diy.adapter;

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;

public interface LabelEditListener {
    void editLabel(CategoryPageResponse.Data.CategoryPageBean label);

    void labelSelectClick();
}
