/*
 * Turns a date chosen in the wheel picker into label text. It stores the raw picked date in the
 * activity state, formats the same day with the saved pattern, and passes the result and the time
 * settings to LabelActivity.setTimeText.
 */
package com.pelrinia.printer.label.ui

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 调用方式：DatePickedListener(this)
 *
 * activity 是调用者的上下文
 */
class DatePickedListener(private val activity: LabelActivity) : com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener {

    /**
     * 选中并确定之后的回调，year 年，month 月，day 日
     */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        val y = year.toString()
        val m = month.toString()
        val d = day.toString()
        val calendar = Calendar.getInstance()
        // 月份的起始从 0 开始，所以需要进行减 1
        calendar.set(year, month - 1, day)
        // The date is stored without padding, so month 3 and day 5 end in -3-5, while the default
        // pattern below gives 03 and 05.
        this.activity.mStates.pickedDate.set("$y-$m-$d")
        val format = this.activity.mStates.dateFormat.get() ?: "yyyy-MM-dd"
        val timeFormat = this.activity.mStates.extraText.get() ?: ""
        val timeChecked = this.activity.mStates.timeEnabled.get() ?: false
        val strDate = SimpleDateFormat(format, Locale.US).format(calendar.time)
        LabelActivity.setTimeText(this.activity, strDate, timeFormat, timeChecked)
    }
}
