/*
 * A back click pops the navigation back stack of the access-right fragment.
 */
package com.pelrinia.printer.user.ui

import app.binding.BackClickListener

class AccessRightClickHandler(@JvmField val fragment: AccessRightFragment) : BackClickListener() {
    override fun backClick() {
        fragment.nav().popBackStack()
    }
}
