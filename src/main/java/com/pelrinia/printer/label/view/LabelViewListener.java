package com.pelrinia.printer.label.view;

import android.view.View;

import labeldata.LayoutProperties;

/**
 * Callbacks a label view sends to its host about layout, selection and font size.
 */
public interface LabelViewListener {


    void onLayoutChanged(LayoutProperties layout);


    void clearView();


    void selectView(View view, LayoutProperties layout);


    void doubleClick();

    void unSelectView();


    void fontSizeChange(int progress);

    void excelStatusView(LayoutProperties layout, boolean show);

}
