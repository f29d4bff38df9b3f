/*
 * Adds the picked media to the activity as image views when run; both mode branches make the same
 * call.
 */
package com.pelrinia.printer.print.ui

class PictureResultRunnable(
    val activity: PictureActivity,
    val result: List<com.luck.picture.lib.entity.LocalMedia>,
    val mode: Int
) : Runnable {

    override fun run() {
       when(mode) {
           0 -> {
               PictureActivity.addImageViews(activity, result)
           }
           else -> {
               PictureActivity.addImageViews(activity, result)
           }
       }
    }
}
