/*
 * Applies a picked time on the label activity. It stores the raw time text, sets the hour, minute
 * and second on a Calendar for the current day, formats it with the stored pattern (HH:mm:ss when
 * unset) in the US locale, and passes the result to setDateText with the date format and date
 * switch flag.
 */
package com.pelrinia.printer.label.ui

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LabelTimePickedListener(
    val activity: LabelActivity
) : com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener {

    override fun onTimePicked(hour: Int, minute: Int, second: Int) {
        with(activity) {
            val format = states.dateFormat.get() ?: ""
            val timeFormat = states.timeFormat.get() ?: "HH:mm:ss"
            val oldDateChecked = states.isDateSwitchOn.get() ?: false
            // This text is unpadded: 9, 5, 0 give "9:5:0", while the HH:mm:ss pattern below gives
            // "09:05:00".
            states.timeText.set("$hour:$minute:$second")

            val instance = Calendar.getInstance()
            instance[Calendar.HOUR_OF_DAY] = hour
            instance[Calendar.MINUTE] = minute
            instance[Calendar.SECOND] = second

            val local = Locale.US
            val sdf = SimpleDateFormat(timeFormat, local)
            val tamp = instance.time
            val timeText = sdf.format(tamp)
            setDateText(format, timeText, oldDateChecked)
        }
    }
}
