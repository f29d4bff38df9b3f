/*
 * Hands the chosen FiltersItem to the implementer so it can filter the bitmap.
 */
package com.pelrinia.printer.print.window;

import com.pelrinia.printer.print.bean.FiltersItem;

public interface FilterListener {
    /*滤镜处理*/
    void filterBitmap(FiltersItem item);
}
