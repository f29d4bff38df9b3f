/*
 * When run, zooms the PhotoView back out to its minimum scale.
 */
package runnable

import com.luck.picture.lib.photoview.PhotoView

class ViewPostRunnable(private val view: PhotoView, kind: Int) : Runnable {
    override fun run() {
        view.scale = view.minimumScale
    }
}
