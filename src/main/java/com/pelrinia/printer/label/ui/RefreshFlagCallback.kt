/*
 * Marks the label screen as needing a refresh on every call, ignoring the Boolean it receives.
 */
package com.pelrinia.printer.label.ui

internal class RefreshFlagCallback(private val activity: LabelActivity) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        activity.mStates.needsRefresh.set(true)
    }
}
