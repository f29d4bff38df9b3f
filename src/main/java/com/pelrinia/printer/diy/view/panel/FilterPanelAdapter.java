/*
 * Forwards a filter picked in the list to the panel's image view, using its list position; if the
 * panel has no image view yet, the selection is ignored.
 */
package com.pelrinia.printer.diy.view.panel;

import app.diy.panel.FilterPanel;

import com.pelrinia.printer.diy.view.BaseImageView;
import com.pelrinia.printer.print.adapter.FilterAdapter;

public final class FilterPanelAdapter extends FilterAdapter {
    public final FilterPanel panel;

    public FilterPanelAdapter(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onFilterSelected(int position) {
        BaseImageView imageView = panel.imageView;
        if(imageView != null) {
            imageView.setFilter(position);
        }
    }
}
