/*
 * Builds the list of line-drawing filters with a preview image for each, for callers that invoke
 * it as an ActionCallback. invoke() first lists fourteen FiltersItem templates: a default with id
 * 0 and ids 101 to 113, each named from a string resource. It then decodes one background bitmap
 * from resources and renders every template against it. Ids 101 to 113 go through
 * OpenCVUtils.applyGrayLineSketch() with a style number, and any other id goes through
 * ImageFilters.applyFilterInPlace(). Each result is wrapped in a new FiltersItem that carries the
 * template's name, id and isSelect.
 */
package com.pelrinia.printer.tattoo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.callback.ActionCallback
import com.google.android.gms.internal.measurement.ProcessorInput
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.ImageFilters
import com.pelrinia.printer.print.bean.FiltersItem
import org.opencv.algorithm.OpenCVUtils

/**
 * @describe 滤镜类型
 */
internal class FilterItemListLoader(private val context: Context) : ActionCallback {

    override operator fun invoke(): List<FiltersItem> {


        // Output list; it keeps the template order, so the default entry comes first.
        val items: MutableList<FiltersItem> = ArrayList()

        var lineDrawingFiltersItem: MutableList<FiltersItem> = ArrayList()

        val w = MyApp.instance

        // The default entry's id 0 falls outside the 101 to 113 case below, so it takes the
        // ImageFilters branch.
        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.default_filters),
                0
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.row_line),
                101
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.style_pencil),
                102
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.sketch_lines),
                103
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.straight_line),
                104
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.rough_line),
                105
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.leather_lines),
                106
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.thick_leather_lines),
                107
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.cartoon_1),
                108
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.xiaohua),
                109
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.sketch_lines_2),
                110
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.cartoon_2),
                111
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.thick_leather_lines_2),
                112
            )
        )

        lineDrawingFiltersItem.add(
            FiltersItem(
                MyApp.instance.getString(R.string.sketch_lines_3),
                113
            )
        )

        // Decoded once and shared by all fourteen previews; the sketch branch reads it as the
        // source for each style.
        val rawBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.read_card_bg)

        for (lineItems in lineDrawingFiltersItem) {

            val scaleBitmap: Int =
                if (rawBitmap.width > 0) {
                    rawBitmap.width
                } else rawBitmap.width

            // A new ProcessorInput is made for each template. It holds rawBitmap and is resized to
            // scaleBitmap, which equals rawBitmap's width on either branch above. It is passed
            // only to applyFilterInPlace().
            val backupBitmap: ProcessorInput = ProcessorInput(6, false)

            backupBitmap.bitmap = rawBitmap
            backupBitmap.resizeTo(scaleBitmap)
            val image: Bitmap = when (lineItems.filterId) {
                // The style number is the id minus 100. For example, filterId 105 asks
                // applyGrayLineSketch() for style 5, so the thirteen ids map to styles 1 to 13.
                // getInstance() is called first, and its result is not kept.
                101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113 -> {
                    OpenCVUtils.getInstance()
                    OpenCVUtils.applyGrayLineSketch(rawBitmap, lineItems.filterId - 100)
                }
                else -> {
                    // For the default entry, the preview is rawBitmap itself after
                    // applyFilterInPlace(). So this item holds the same Bitmap object as the
                    // shared source.
                    ImageFilters.applyFilterInPlace(lineItems.filterId, rawBitmap, backupBitmap)
                    rawBitmap
                }
            }
            items.add(
                FiltersItem(
                    lineItems.name,
                    lineItems.filterId,
                    lineItems.isSelect,
                    image
                )
            )
        }
        // Always fourteen entries, one per template, because each pass of the loop adds exactly
        // one.
        return items
    }
}
