/*
 * A back click pops the navigation back stack of the about-us fragment.
 */
package com.pelrinia.printer.user.ui

import app.binding.BackClickListener

class AboutUsClickHandler(@JvmField val fragment: AboutUsFragment) : BackClickListener() {
    override fun backClick() {
        fragment.nav().popBackStack()
    }
}
