/*
 * Writes text from the ruler input popup into the fragment's unit state.
 */
package com.pelrinia.printer.diy.ui

import popup.handlers.RulerContentListener

class RulerContentHandler(val fragment: RulerToolFragment) : RulerContentListener {

    override fun rulerContent(content: String) {
        fragment.mStates.unit.set(content)
    }
}
