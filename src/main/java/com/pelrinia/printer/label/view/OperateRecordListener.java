package com.pelrinia.printer.label.view;

import java.util.List;

import labeldata.LayoutProperties;

public interface OperateRecordListener {

    void operateRecord(int recordSize);

    /**
     * Receives the data list and the delete list together in one call.
     */
    void revocationOrRecover(List<LayoutProperties> dataList, List<LayoutProperties> deleteList);


    void setFontSizeValue(float fontSize, int strTextLength);


    void setReductionVisible(boolean visible);



    void revocationRecoverUpdateData(LayoutProperties layoutProperties);

}
