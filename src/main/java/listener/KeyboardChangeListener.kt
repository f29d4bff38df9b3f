/*
 * When the keyboard hides, closes the text edit panel, unless a tab switch caused the hide; in
 * that case it only clears the flag.
 */
package listener

import app.diy.panel.TextEditPanel
import com.brabenia.common.manager.KeyboardManager

class KeyboardChangeListener(private val panel: TextEditPanel, kind: Int) : KeyboardManager.KeyboardListener {
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (visible) return
        if (panel.tabSwitched) panel.tabSwitched = false else panel.contentLayout?.closePanel(true)
    }
}
