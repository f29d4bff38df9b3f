/*
 * Click listener tied to one PuzzleAdapter row. On a click it reads the adapter's listener at that
 * moment and does nothing if it is null; otherwise it reports the row's layout together with a
 * theme number.
 */
package com.pelrinia.printer.print.adapter;

import common.LayoutPickListener;

import android.view.View;

import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleUtils;

public final class PuzzleItemClickListener implements View.OnClickListener {
    public final PuzzleAdapter adapter;
    public final PuzzleLayout layout;

    public PuzzleItemClickListener(PuzzleAdapter adapter, PuzzleLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time rather than at bind time, so a listener set after the row was bound
        // still gets the click.
        LayoutPickListener listener = adapter.listener;
        if (listener != null) {
            PuzzleLayout layout = this.layout;
            // Stays 0 for a layout of any other type. Only a numbered layout supplies its theme.
            int slotState = 0;
            if (layout instanceof PuzzleUtils.NumberLayout)
                slotState = ((PuzzleUtils.NumberLayout)layout).getTheme();
            listener.onItemClick(layout, slotState);
        }
    }
}
