package com.pelrinia.printer.diy.ui

import app.binding.BaseClickProxy

class RulerToolClickHandler(val fragment: RulerToolFragment) : BaseClickProxy() {

    override fun backClick() {
        // Back pops the navigation stack instead of finishing the activity.
        fragment.nav().popBackStack()
    }

    override fun previewClick() {
        fragment.printPreviewFragment.showPreview(fragment.mBinding!!.root, false, false, 7, null)
    }
}
