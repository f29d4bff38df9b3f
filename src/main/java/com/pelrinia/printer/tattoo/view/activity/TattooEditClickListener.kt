/*
 * A single click listener for the edit screen picks its action by kind: 0 opens the picture picker
 * for more images, 1 toggles the selected element's horizontal flip, and any other value toggles
 * its vertical flip. The secondary constructor fixes kind at 0. A flip writes the new flag into
 * the view model's element list and into the matching element view, then invalidates that view so
 * it redraws.
 */
package com.pelrinia.printer.tattoo.view.activity

import com.pelrinia.printer.R
import android.view.View
import com.brabenia.common.util.showToast
import com.pelrinia.printer.databinding.ActivityTattooEditBinding
import com.pelrinia.printer.picture.util.PictureSelectorUtil
import com.luck.picture.lib.config.SelectMimeType
import java.util.function.Predicate

class TattooEditClickListener(val activity: TattooEditActivity, val binding: ActivityTattooEditBinding, val kind: Int) : View.OnClickListener {
    constructor(binding: ActivityTattooEditBinding, activity: TattooEditActivity) : this(activity, binding, 0)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                binding.vEdit.clearSelection()
                // Only non-null slots are counted, so empty entries in the elements array don't
                // use up the limit; for example, 4 filled slots leave 9 - 4 = 5.
                val nowCount = activity.mViewModel.elements.asList().stream().filter(Predicate { it != null }).count()
                // At most 9 elements; the remainder is how many pictures may still be picked
                when (val tips = 9 - nowCount.toInt()) {
                    // When all 9 are filled, only the limit toast is shown. Otherwise the
                    // remainder goes to the picker as its second argument, and
                    // ImagePickResultCallback receives the result.
                    0 -> activity.getString(R.string.tattoo_max_images).showToast()
                    else -> PictureSelectorUtil.pictureImgSelector(
                        activity, tips, 1, TattooEditActivity.ImagePickResultCallback(activity, binding), null, SelectMimeType.ofImage(), null
                    )
                }
            }
            1 -> {
                val index = activity.mViewModel.selectedIndex
                // The new value is the negation of the selected element's current flag, so each
                // click toggles it, and selected must be non-null or this throws.
                val flipX = !activity.mViewModel.selected!!.isFlipX
                val elements = activity.mViewModel.elements
                // The view model's list is written only for an index within its range, while the
                // element view at that index gets the same flag and is redrawn.
                if (index >= 0 && index < elements.size) {
                    elements[index]?.isFlipX = flipX
                }
                binding.vEdit.elementViews[index]?.let {
                    it.mElement.isFlipX = flipX
                    it.invalidate()
                }
            }
            else -> {
                val index = activity.mViewModel.selectedIndex
                // This mirrors kind 1 on the vertical flag: the selected element's isFlipY is
                // negated and written to both the list and the element view.
                val flipY = !activity.mViewModel.selected!!.isFlipY
                val elements = activity.mViewModel.elements
                if (index >= 0 && index < elements.size) {
                    elements[index]?.isFlipY = flipY
                }
                binding.vEdit.elementViews[index]?.let {
                    it.mElement.isFlipY = flipY
                    it.invalidate()
                }

            }
        }
    }
}
