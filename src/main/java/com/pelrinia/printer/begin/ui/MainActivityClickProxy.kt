package com.pelrinia.printer.begin.ui

class MainActivityClickProxy(
    val activity: MainActivity
) {
	
	/**
	 * Clears the tutorial-visible flag and the loading flag on the activity's states together.
	 */
	fun resetFlags() {
		activity.states.apply {
			tutorialVisible.set(false)
			loading.set(false)
		}
	}
	
}
