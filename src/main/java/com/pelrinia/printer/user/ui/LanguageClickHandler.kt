/*
 * A back click pops the navigation back stack of the language fragment.
 */
package com.pelrinia.printer.user.ui

import app.binding.BackClickListener

class LanguageClickHandler(@JvmField val fragment: LanguageFragment) : BackClickListener() {
    override fun backClick() {
        fragment.nav().popBackStack()
    }
}
