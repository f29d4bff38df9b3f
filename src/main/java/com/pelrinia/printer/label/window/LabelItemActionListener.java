/*
 * Callbacks for a label list item: editing the given category-page entry, renaming it, and
 * deleting the record.
 */
package com.pelrinia.printer.label.window;

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;

public interface LabelItemActionListener {

    void editLabel(CategoryPageResponse.Data.CategoryPageBean item);

    void rename();

    void deleteRecord();

}
