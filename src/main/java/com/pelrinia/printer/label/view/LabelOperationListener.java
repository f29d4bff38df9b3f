/*
 * Listener callbacks that receive a record count, two untyped lists, a font size with a text
 * length, a visibility flag and a changed ViewAttribute.
 */
package com.pelrinia.printer.label.view;

import java.util.List;

import app.viewattr.ViewAttribute;

public interface LabelOperationListener {

    void operateRecord(int recordSize);

    void revocationOrRecover(List<?> dataList, List<?> deleteList);


    void setFontSizeValue(float fontSize, int strTextLength);


    void setReductionVisible(boolean visible);



    void revocationRecoverUpdateData(ViewAttribute layoutProperties);

}
