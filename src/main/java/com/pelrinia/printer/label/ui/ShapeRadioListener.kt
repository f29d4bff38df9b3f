/*
 * The dashed-border radio button sets border style 1, and any other checked button sets 0, through
 * ShapeContentView.
 */
package com.pelrinia.printer.label.ui

import android.widget.RadioGroup
import com.pelrinia.printer.R
import com.pelrinia.printer.label.view.contentview.ShapeContentView

class ShapeRadioListener : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        ShapeContentView.updateBorderStyle(if (checkedId == R.id.rb_shape_border_dash) 1 else 0)
    }
}
