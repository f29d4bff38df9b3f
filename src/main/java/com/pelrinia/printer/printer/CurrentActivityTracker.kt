/*
 * Keeps PrinterEventDispatcher pointed at the activity in the foreground: it is set on resume and
 * cleared on pause.
 */
package com.pelrinia.printer.printer

import android.app.Activity
import java.lang.ref.WeakReference

class CurrentActivityTracker : ActivityLifecycleObserver {

    override fun onActivityResumed(activity: Activity) {
        PrinterEventDispatcher.currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the stored activity is the one pausing, so a reference set by another
        // activity's resume stays in place.
        if (PrinterEventDispatcher.currentActivity?.get() == activity) {
            PrinterEventDispatcher.currentActivity = null
        }
    }
}
