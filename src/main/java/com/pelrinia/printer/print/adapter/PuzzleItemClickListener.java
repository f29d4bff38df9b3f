package com.pelrinia.printer.print.adapter;

import common.LayoutPickListener;

import android.view.View;

import plain.PlainLayoutSpec;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import stateful.StatefulLayoutSpec;

public final class PuzzleItemClickListener implements View.OnClickListener {
    public final PuzzleAdapter adapter;
    public final PuzzleLayout layout;

    public PuzzleItemClickListener(PuzzleAdapter adapter, PuzzleLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after binding still receives the click.
        LayoutPickListener listener = adapter.listener;
        if (listener != null) {
            PuzzleLayout layout = this.layout;
            // Stays 0 for PlainLayoutSpec and for a layout of any other type. Only
            // StatefulLayoutSpec supplies its own state.
            int slotState = 0;
            // 根据布局类型取状态码：PlainLayoutSpec 为 0，StatefulLayoutSpec 取其 state 字段
            if (layout instanceof PlainLayoutSpec)
                slotState = 0;
            else if (layout instanceof StatefulLayoutSpec)
                slotState = ((StatefulLayoutSpec)layout).state;
            listener.onItemClick(layout, slotState);
        }
    }
}
