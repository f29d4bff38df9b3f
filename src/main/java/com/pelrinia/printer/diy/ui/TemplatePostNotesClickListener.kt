/*
 * On every click, calls loadFontPage with page 1, as the refresh listener does.
 */
package com.pelrinia.printer.diy.ui

import android.view.View

class TemplatePostNotesClickListener(val fragment: TemplatePostNotesFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.loadFontPage(1)
    }
}
