/*
 * A back click finishes the settings fragment's activity instead of popping navigation.
 */
package com.pelrinia.printer.user.ui

import app.binding.BackClickListener

class SettingClickProxy(@JvmField val fragment: SettingFragment) : BackClickListener() {
    override fun backClick() {
        fragment.requireActivity().finish()
    }
}
