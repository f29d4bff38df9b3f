/*
 * Takes the picked media list and posts a DispatchRunnable with code 25 to the binding's root
 * view; if root is null, nothing is posted.
 */
package com.pelrinia.printer.label.ui

import app.callback.UnaryFunction
import com.luck.picture.lib.entity.LocalMedia
import app.worker.DispatchRunnable

class LabelOperateItemClickCallback(private val labelActivity: LabelActivity) : UnaryFunction<ArrayList<LocalMedia>> {
    override fun invoke(mediaList: ArrayList<LocalMedia>) {
        labelActivity.mBinding.root?.post(DispatchRunnable(25, labelActivity, mediaList))
    }

}
