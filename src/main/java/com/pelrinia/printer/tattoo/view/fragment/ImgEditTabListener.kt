/*
 * Switches the image edit panels when a tab is checked. Every panel is hidden first, then the
 * rotation, filter or adjust panel is shown with its animation. Any other checked id leaves all of
 * them hidden.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.widget.RadioGroup
import com.pelrinia.printer.R

class ImgEditTabListener(val fragment: ImgEditFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.hideAllPanels()
        if (checkedId == R.id.rb_rotate) {
            fragment.showLayoutAnim(fragment.mBinding!!.includeRotation.root)
        } else if (checkedId == R.id.rb_filter) {
            fragment.showLayoutAnim(fragment.mBinding!!.includeFilter.root)
        } else if (checkedId == R.id.rb_adjust) {
            fragment.showLayoutAnim(fragment.mBinding!!.includeAdjust.root)
        }
    }
}
