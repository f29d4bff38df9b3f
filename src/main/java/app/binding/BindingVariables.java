/*
 * Lookup table from dense integer binding ids to binding variable names, filled once in the static
 * initializer when the class loads.
 */
package app.binding;

import android.util.SparseArray;

/**
 * 变量绑定
 */
public abstract class BindingVariables{

    /**
     * Keys run contiguously from 0 to 46; after _all at 0 the names follow ASCII order, which is
     * why adapter10 precedes adapter2 and editTextWatcher precedes editorActionListener.
     */
    public static final SparseArray<String> variableNames;

    static{
        // Initial capacity 47 equals the number of entries put below, so the backing arrays need
        // not grow.
        variableNames = new SparseArray<>(47);
        // Id 0 is reserved for the _all name; the real variables start at 1.
        variableNames.put(0, "_all");
        // Because ids follow name order, inserting a new name mid-list renumbers every later id.
        variableNames.put(1, "adapter");
        variableNames.put(2, "adapter10");
        variableNames.put(3, "adapter11");
        variableNames.put(4, "adapter2");
        variableNames.put(5, "adapter3");
        variableNames.put(6, "adapter4");
        variableNames.put(7, "adapter5");
        variableNames.put(8, "adapter6");
        variableNames.put(9, "adapter8");
        variableNames.put(10, "adapter9");
        variableNames.put(11, "borderTabSelectedListener");
        variableNames.put(12, "click");
        variableNames.put(13, "clickInclude");
        variableNames.put(14, "data");
        variableNames.put(15, "dateCheckedChangeListener");
        variableNames.put(16, "dateSeekBarListener");
        variableNames.put(17, "editTextWatcher");
        variableNames.put(18, "editorActionListener");
        variableNames.put(19, "fontSeekBarChangeListener");
        variableNames.put(20, "imgUrl");
        variableNames.put(21, "labelOperateListener");
        variableNames.put(22, "loadMoreBorder");
        variableNames.put(23, "loadMoreFont");
        variableNames.put(24, "loadMoreListener");
        variableNames.put(25, "loadMoreSticker");
        variableNames.put(26, "multipleStatusViewListener");
        variableNames.put(27, "pageChangeCallback");
        variableNames.put(28, "pageClickListener");
        variableNames.put(29, "pieceSelectedListener");
        variableNames.put(30, "refreshBorder");
        variableNames.put(31, "refreshFontListener");
        variableNames.put(32, "refreshListener");
        variableNames.put(33, "refreshStickerListener");
        variableNames.put(34, "rulerToolCallback");
        variableNames.put(35, "seekBarListener");
        variableNames.put(36, "shapeBorderStyleChangeListener");
        variableNames.put(37, "shapeFillChangeListener");
        variableNames.put(38, "tabSelectedListener");
        variableNames.put(39, "tabSelectedListener2");
        variableNames.put(40, "tabSelectionChangedListener");
        variableNames.put(41, "templateTabAdapter");
        variableNames.put(42, "textWatcher");
        variableNames.put(43, "timeCheckedChangeListener");
        variableNames.put(44, "viewPagerCallback");
        variableNames.put(45, "vm");
        // 46 is the highest id; get(45) returns vm, while any id past 46 returns null from
        // SparseArray.get.
        variableNames.put(46, "vmInclude");
    }
}
