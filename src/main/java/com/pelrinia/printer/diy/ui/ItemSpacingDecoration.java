/*
 * Item decoration with no overrides, keeping RecyclerView's default behaviour.
 */
package com.pelrinia.printer.diy.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
}
