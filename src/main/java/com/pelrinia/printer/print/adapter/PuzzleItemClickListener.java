package com.pelrinia.printer.print.adapter;

import picker.PickerCallback;

import common.LayoutPickListener;

import android.view.View;

import plain.PlainLayoutSpec;
import puzzle.PuzzleLayoutSpec;
import stateful.StatefulLayoutSpec;

public final class PuzzleItemClickListener implements View.OnClickListener {
    public final PuzzleAdapter adapter;
    public final PuzzleLayoutSpec layout;

    public PuzzleItemClickListener(PuzzleAdapter adapter, PuzzleLayoutSpec layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after binding still receives the click.
        LayoutPickListener listener = adapter.listener;
        if (listener != null) {
            PuzzleLayoutSpec layout = this.layout;
            // Stays 0 for PlainLayoutSpec and for a layout of any other type. Only
            // StatefulLayoutSpec supplies its own state.
            int slotState = 0;
            // 根据布局类型取状态码：PlainLayoutSpec 为 0，StatefulLayoutSpec 取其 state 字段
            if (layout instanceof PlainLayoutSpec)
                slotState = 0;
            else if (layout instanceof StatefulLayoutSpec)
                slotState = ((StatefulLayoutSpec)layout).state;
            ((PickerCallback) listener).onItemClick(layout, slotState);
        }
    }
}
