/*
 * Filters the element's source bitmap by its filter id, then redraws; skipped while no source
 * bitmap exists.
 */
package com.pelrinia.printer.tattoo.view.widget

import com.pelrinia.printer.diy.view.ImageFilters

/**
 * 刷新滤镜
 */
internal suspend fun TattooElementView.loadFilterBitmap() {
    sourceBitmap?.let {
        filterBitmap = ImageFilters.applyFilterAsync(it, it.width, mElement.filterId)
        refreshBitmap()
    }
}
