/*
 * Click handler that reloads the material screen through the fragment's loadData.
 */
package com.pelrinia.printer.material.ui

import android.view.View

class MaterialMainClickListener(private val fragment: MaterialMainFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.loadData()
    }


}
