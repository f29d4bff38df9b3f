/*
 * Applies a time pattern picked from a list. The pattern is stored on the selected element when it
 * has view type 2 and persisted, then saved with its position in the activity state. It is used to
 * reformat the stored time value, which is passed to LabelActivity.setTimeText.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.window.TimeOptionPickedListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimeOptionHandler(
    private val activity: LabelActivity
) : TimeOptionPickedListener {

    override fun timeOptionPicked(position: Int, item: String) {
        // The date content view must be initialized before a format is applied
        activity.mDateContentView

        val attribute = LabelViewGroup.sSelectedAttribute
        if (attribute != null && attribute.viewType == 2) {
            attribute.timeFormat = item
            com.bumptech.glide.UtilFunctions.updateStoredAttribute(attribute)
        }

        activity.mStates.timeFormat.set(item)
        activity.mStates.timeFormatIndex.set(position)

        val timeValue = activity.mStates.timeValue.get()
        val timePrefix = activity.mStates.timePrefix.get().orEmpty()
        val safeTime = timeValue.orEmpty()
        val parts = safeTime.split(":")
        val timeFlag = activity.mStates.timeFlag.get() ?: false

        // The stored value needs at least three ":"-separated fields, for example "14:05:09". Only
        // the hour, minute and second are set on the current Calendar, so the date stays today's,
        // and fewer fields leave the text unchanged. setTimeText takes the prefix before the time,
        // unlike setDateText.
        if (parts.size >= 3) {
            val hour = parts[0]
            val minute = parts[1]
            val second = parts[2]
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour.toInt())
                set(Calendar.MINUTE, minute.toInt())
                set(Calendar.SECOND, second.toInt())
            }
            val formattedTime = SimpleDateFormat(item, Locale.US).format(calendar.time)
            LabelActivity.setTimeText(activity, timePrefix, formattedTime, timeFlag)
        }
    }
}
