/*
 * Copies a grid element's layout, line styling and cell texts into plain fields for JSON saving,
 * and builds a new grid element from them. The constructor reads the cell children from last to
 * first. toElement lets the base class create and position a fresh grid, applies the styling, then
 * adds the cells again from last to first, so the children end up in their saved order.
 */
package com.pelrinia.printer.util.save;

import com.pelrinia.printer.diy.view.NoteLayout;
import com.pelrinia.printer.diy.view.element.GridElement;

import java.util.ArrayList;
import java.util.List;

public class GridState extends State<GridElement> {
    public int orientation;
    public int rowNum;
    public int colNum;
    public int lineLineType;
    public int borderLineType;
    public int lineColor;
    public int borderColor;

    /**
     * One entry per cell child, stored in reverse child order.
     */
    public List<CellState> cellStates;

    /**
     * Empty constructor lets Gson create the object before it fills the fields from JSON.
     */
    public GridState() {}

    public GridState(GridElement element) {
        super(element);
        orientation = element.getOrientation();
        rowNum = element.getRowNum();
        colNum = element.getColNum();
        lineLineType = element.getLineType();
        borderLineType = element.getBorderType();
        lineColor = element.getLineColor();
        borderColor = element.getBorderColor();

        cellStates = new ArrayList<>();

        // 颠倒过来，保证保存顺序和载入后载入到画布上的布局顺序一致
        for (int i = element.getChildCount() - 1; i >= 0; i--) {
            // Every child must be a cell editor, or this cast throws.
            CellState cellState = new CellState((GridElement.CellEditText) element.getChildAt(i));
            cellStates.add(cellState);
        }
    }

    @Override
    public GridElement getElement(NoteLayout noteLayout) {
        return new GridElement(noteLayout.getContext());
    }

    @Override
    public GridElement toElement(NoteLayout noteLayout) {
        GridElement element = super.toElement(noteLayout);
        element.setOrientation(orientation);
        element.setRowNum(rowNum);
        element.setColNum(colNum);
        element.setLineType(lineLineType);
        element.setBorderType(borderLineType);
        element.setLineColor(lineColor);
        element.setBorderColor(borderColor);

        // Children are removed only when saved cells exist, so an empty list leaves the new grid's
        // own children in place.
        if (cellStates.size() > 0) {
            element.removeAllViews();
        }

        // 颠倒往回，恢复保存时的顺序
        for (int i = cellStates.size() - 1; i >= 0; i--) {
            CellState cellState = cellStates.get(i);
            GridElement.CellEditText nextEdit = new GridElement.CellEditText(element.getContext());
            nextEdit.setRowIndex(cellState.rowIndex);
            nextEdit.setColIndex(cellState.colIndex);
            nextEdit.setText(cellState.content);
            // Restored cells start disabled, so they cannot be edited until something enables
            // them.
            nextEdit.setEnabled(false);
            element.addView(nextEdit);
        }
        return element;
    }

    public static class CellState {
        int colIndex;
        int rowIndex;
        String content;

        public CellState(int colIndex, int rowIndex, String content) {
            this.colIndex = colIndex;
            this.rowIndex = rowIndex;
            this.content = content;
        }

        public CellState(GridElement.CellEditText editText) {
            this.rowIndex = editText.getRowIndex();
            this.colIndex = editText.getColIndex();
            this.content = editText.getText().toString();
        }
    }
}
