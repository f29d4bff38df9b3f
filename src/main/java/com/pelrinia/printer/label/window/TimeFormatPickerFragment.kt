/*
 * Shows a wheel picker offering three time-format patterns. It forwards the picked index and
 * pattern to the listener held in the picker property.
 */
package com.pelrinia.printer.label.window

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.pelrinia.printer.label.window.PickerMarker
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.pelrinia.printer.R
import java.text.SimpleDateFormat
import java.util.Date

class TimeFormatPickerFragment : DialogFragment() {

    var selectedFormat = ""

    var picker : TimeOptionPickedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val current = SimpleDateFormat("HH-mm-ss").format(Date())
        val split = current.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val datasource = listOf("HH:mm:ss", "HH:mm", "mm:ss")
        val picker = OptionPicker(requireActivity())
        picker.setData(datasource)
        // Set selectedFormat to one of the three patterns before the dialog is created for that
        // pattern to be preselected.
        picker.setDefaultValue(selectedFormat)
        // this.picker is the fragment's listener property, not the local OptionPicker it shadows.
        // A null listener ignores the pick.
        picker.setOnOptionPickedListener { position, item -> this.picker?.timeOptionPicked(position, item.toString()) }
        picker.wheelView.setStyle(R.style.DefaultWheelStyle)
        
        // The OptionPicker is itself the Dialog returned to the fragment.
        return picker
    }
    
}
