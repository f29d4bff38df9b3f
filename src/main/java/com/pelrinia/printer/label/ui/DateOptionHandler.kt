/*
 * Applies a date pattern chosen from a list. The pattern is stored on the selected element when it
 * has view type 2 and then persisted. It is also recorded with its list position in the activity
 * state, and then used to reformat the stored date value, which is pushed back through
 * LabelActivity.setDateText.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.window.DateOptionPickedListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateOptionHandler(
    private val activity: LabelActivity
) : DateOptionPickedListener {

    override fun dateOptionPicked(position: Int, toString: String) {
        val dateFormat = SimpleDateFormat(toString, Locale.US)

        // The date content view must be initialized before a format is applied
        activity.mDateContentView

        val attribute = LabelViewGroup.sSelectedAttribute
        if (attribute != null && attribute.viewType == 2) {
            attribute.dateFormat = toString
            com.bumptech.glide.UtilFunctions.updateStoredAttribute(attribute)
        }

        activity.mStates.dateFormat.set(toString)
        activity.mStates.dateFormatIndex.set(position)

        val dateValue = activity.mStates.dateValue.get().orEmpty()
        val datePrefix = activity.mStates.datePrefix.get().orEmpty()
        val parts = dateValue.split("-")
        val dateFlag = activity.mStates.dateFlag.get() ?: false

        // The stored value must be year, month and day joined by "-". clear() drops the current
        // time of day so only the date fields count, and the month is reduced by one because
        // Calendar months start at zero. Values with fewer than three parts leave the shown text
        // as it is.
        if (parts.size >= 3) {
            val year = parts[0]
            val month = parts[1]
            val day = parts[2]
            val calendar = Calendar.getInstance().apply {
                clear()
                set(year.toInt(), month.toInt() - 1, day.toInt())
            }
            val formattedDate = dateFormat.format(calendar.time)

            LabelActivity.setDateText(activity, formattedDate, datePrefix, dateFlag)
        }
    }
}
