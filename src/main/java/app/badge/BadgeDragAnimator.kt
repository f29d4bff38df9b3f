/*
 * Holds a badge view weakly, so the view can still be collected.
 */
package app.badge

import com.xuexiang.xui.widget.textview.badge.BadgeView
import java.lang.ref.WeakReference

class BadgeDragAnimator(badgeView: BadgeView) {
    val badgeReference = WeakReference(badgeView)
}
