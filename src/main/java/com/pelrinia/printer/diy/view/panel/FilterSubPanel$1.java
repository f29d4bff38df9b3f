package com.pelrinia.printer.diy.view.panel;

import app.diy.panel.FilterPanel;

import com.pelrinia.printer.diy.view.BaseImageView;
import com.pelrinia.printer.print.adapter.FilterAdapter;

public final class FilterSubPanel$1 extends FilterAdapter {
    public final FilterPanel panel;

    public FilterSubPanel$1(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onFilterSelected(int position) {
        // Does nothing until the panel has an image view. The position is passed on unchanged as
        // the filter.
        BaseImageView imageView = panel.imageView;
        if(imageView != null) {
            imageView.setFilter(position);
        }
    }
}
