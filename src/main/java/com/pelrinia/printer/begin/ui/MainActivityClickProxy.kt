/*
 * onClickKnow clears the activity's tutorial and pager visibility states, hiding both.
 */
package com.pelrinia.printer.begin.ui

class MainActivityClickProxy(
    val activity: MainActivity
) {
	
	fun onClickKnow() {
		activity.states.apply {
			isTutorialVisible.set(false)
			isPagerVisible.set(false)
		}
	}
	
}
