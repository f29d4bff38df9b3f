/*
 * Shows the editing sub-panel that matches the checked radio button among rotation, filter and
 * adjust. Every change first hides all three panels along with the sub-close icon and the divider
 * line. It then shows only the checked panel together with those two, so at most one panel is
 * visible and any other button leaves all of them hidden. The filter and adjust panels load the
 * selected element's current filter, brightness and contrast, so an element must be selected when
 * either is checked, or the !! throws.
 */
package com.pelrinia.printer.tattoo.view.activity

import android.view.View
import android.widget.RadioGroup
import com.pelrinia.printer.databinding.ActivityTattooEditBinding
import com.pelrinia.printer.tattoo.view.adapter.TattooFilterAdapter

/**
 * Radio group change listener for Tattoo edit.
 */
class TattooEditRadioChangeListener(
    val binding: ActivityTattooEditBinding,
    val activity: TattooEditActivity
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        
        // Hide all options
        binding.clRotation.visibility = View.GONE
        binding.rvFilterList.visibility = View.GONE
        binding.clAdjust.visibility = View.GONE
        binding.ivOperateBarSubClose.visibility = View.GONE
        binding.vLineImgHandle.visibility = View.GONE
        
        val selected = activity.mViewModel.selected
        
        // The branches test each button's isChecked in order instead of using checkedId, so if
        // several report checked, the first of rotation, filter and adjust wins.
        when {
            binding.rbRotation.isChecked -> {
                binding.clRotation.visibility = View.VISIBLE
                binding.ivOperateBarSubClose.visibility = View.VISIBLE
                binding.vLineImgHandle.visibility = View.VISIBLE
            }
            binding.rbFilter.isChecked -> {
                binding.rvFilterList.visibility = View.VISIBLE
                binding.ivOperateBarSubClose.visibility = View.VISIBLE
                binding.vLineImgHandle.visibility = View.VISIBLE
                
                // Select current filter
                val adapter = activity.filterAdapter
                adapter.selectByFilterId(selected!!.filterId)
            }
            binding.rbAdjust.isChecked -> {
                binding.clAdjust.visibility = View.VISIBLE
                binding.ivOperateBarSubClose.visibility = View.VISIBLE
                binding.vLineImgHandle.visibility = View.VISIBLE
                
                // Set current values
                binding.seekbarBrightness.setValue(selected!!.brightness)
                binding.seekbarContrast.setValue(selected.contrast)
                // setValue never calls the bars' listeners, so the labels are set here.
                binding.tvBrightness.text = binding.seekbarBrightness.getValue().toString()
                binding.tvContrast.text = binding.seekbarContrast.getValue().toString()
            }
        }
    }
}
