/*
 * Handles the result of the crop screen that TattooEditActionClickListener launches. On RESULT_OK
 * with a "Rect" float array, it reads the first four values as left, top, right, bottom and
 * applies that rect to both the model element at selectedIndex and the matching element view. A
 * cancelled result, missing data or a missing extra leaves everything unchanged.
 */
package com.pelrinia.printer.tattoo.view.activity

import android.app.Activity
import android.graphics.RectF
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result callback for crop actions in Tattoo editor.
 */
class TattooEditCropResultCallback(
    val activity: TattooEditActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val rectValues = data.getFloatArrayExtra("Rect")
            if (rectValues != null) {
                val selectedRect = RectF(
                    rectValues[0],
                    rectValues[1],
                    rectValues[2],
                    rectValues[3]
                )
                
                val selectedIndex = activity.mViewModel.selectedIndex
                if (selectedIndex >= 0 && selectedIndex < activity.mViewModel.elements.size) {
                    // RectF.set copies the values into the element's existing cropRect.
                    activity.mViewModel.elements[selectedIndex]?.cropRect?.set(selectedRect)
                }
                
                val binding = activity.mBinding
                binding.vEdit.elementViews[selectedIndex]?.updateCropRect(selectedRect)
            }
        }
    }
}
