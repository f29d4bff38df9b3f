package printing

import android.graphics.Bitmap

/** One print job: black-and-white pages at the printer's dot width, sent by WorkerThread. */
class PrintParams {
    var bitmaps: List<Bitmap> = emptyList()
    var copies = 1
    // 0 continuous, 1 gap, 2 black mark, 3 sheet-fed, 4 tattoo
    var paperType = 0
    // 1 light, 2 medium, 3 heavy
    var quality = 1
    @Volatile var stopped = false
}
