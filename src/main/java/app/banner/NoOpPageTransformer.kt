/*
 * Supplies a page transformer that leaves every page exactly as laid out.
 */
package app.banner

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class NoOpPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
    }
}
