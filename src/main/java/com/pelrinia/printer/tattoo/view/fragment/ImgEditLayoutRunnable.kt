package com.pelrinia.printer.tattoo.view.fragment

/**
 * Mode is fixed at construction, so one instance always runs the same branch.
 */
class ImgEditLayoutRunnable(
    val fragment: ImgEditFragment,
    val mode: Int
) : Runnable {
    override fun run() {
        // mode 0 builds the edit layout, any other mode crops it
        when (mode) {
            0 -> {
                com.bumptech.glide.FileBitmapFunctions.launchIo { fragment.attachImgEditLayout() }
            }

            else -> {
                com.bumptech.glide.FileBitmapFunctions.launchIo { fragment.attachCropImgEditLayout() }
            }
        }
    }
}
