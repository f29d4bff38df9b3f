/*
 * Applies a crop result to the edit view, but only on RESULT_OK and only when the returned intent
 * carries a float array under "Rect". That array goes to setRectF; cancelled or empty results
 * change nothing.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class CropResultCallback(val fragment: ImgEditFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val floatArray = data?.getFloatArrayExtra("Rect")
            floatArray?.let {
                fragment.mImgEditView.setRectF(it)
            }
        }
    }
}
