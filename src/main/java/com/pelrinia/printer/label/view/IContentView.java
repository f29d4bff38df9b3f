/*
 * Content-view callbacks: layout change, selection and Excel status take a ViewAttribute,
 * fontSizeChange takes an int progress, and the rest take nothing.
 */
package com.pelrinia.printer.label.view;

import android.view.View;

import app.viewattr.ViewAttribute;

public interface IContentView {


    void onLayoutChanged(ViewAttribute layout);


    void clearView();


    void selectView(View view, ViewAttribute layout);


    void doubleClick();

    void unSelectView();


    void fontSizeChange(int progress);

    void excelStatusView(ViewAttribute layout, boolean show);

}
