/*
 * A reusable predicate that matches a GestureBitmapView.ScaleType whose value equals the stored
 * integer, so it can be passed wherever a (ScaleType) -> Boolean function is expected.
 */
package com.pelrinia.printer.print.view

internal class GestureBitmapViewScaleTypeMatcher(val scaleTypeValue: Int) :
    (GestureBitmapView.ScaleType) -> Boolean {
    override fun invoke(it: GestureBitmapView.ScaleType): Boolean {
        return it.value == scaleTypeValue
    }
}
