/*
 * Centered upgrade prompt. The caller fills content, title and force before creation, and onCreate
 * shows them in a scroll area capped at 200dp, hiding the cancel button when force is true. Both
 * buttons go to SoftwareUpgradeClickListener with type codes 0 and 1. recordUpgradePrompt keeps a
 * prompt count and time in preferences through PrefsHolder unless check is set.
 */
package com.pelrinia.printer.diy.window

import app.callback.ActionCallback
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.MaxHeightScrollView
import com.pelrinia.printer.util.ViewUtils
import popup.handlers.SoftwareUpgradeClickListener
import prefs.PrefsHolder

class SoftwareUpgradePopupView(context: Context) : CenterPopupView(context) {
    lateinit var tvContent: TextView
    lateinit var tvTitle: TextView
    var content = ""
    var title = ""
    var version = ""
    var force = false
    var check = false
    var callback: ActionCallback? = null

    lateinit var btnConfirm: Button
    lateinit var btnClose: Button
    override fun getImplLayoutId(): Int {
        return R.layout.layout_software_prompt
    }

    override fun onCreate() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        btnConfirm = findViewById(R.id.btn_confirm)
        btnClose = findViewById(R.id.btn_cancel)

        val scrollView = findViewById<MaxHeightScrollView>(R.id.scroll_content)
        // Converts 200dp to pixels with the screen density, so density 2.0 gives 400px; toInt
        // drops any fraction.
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics
        ).toInt()
        scrollView.setMaxHeight(height)
        tvContent.text = content
        // An empty title leaves the layout's own title text in place.
        if (title.isNotEmpty()) {
            tvTitle.text = title
        }
        // Only GONE is ever applied, so with force false the cancel button keeps its layout
        // visibility.
        if (force) {
            // 强制更新，不能取消
            ViewUtils.setVisibility(btnClose, View.GONE)
        }

        btnClose.setOnClickListener(SoftwareUpgradeClickListener(this, TYPE_CANCEL))
        btnConfirm.setOnClickListener(SoftwareUpgradeClickListener(this, TYPE_CONFIRM))
    }

    /**
     * Day, half-day and six-hour spans in milliseconds (86,400,000, 43,200,000 and 21,600,000).
     * Each is multiplied as Int before widening to Long, and the largest stays below
     * Int.MAX_VALUE, so nothing overflows.
     */
    val dayInterval = (1000 * 86400).toLong()
    val halfDayInterval = (1000 * 43200).toLong()
    val sixHourInterval = (1000 * 21600).toLong()

    /**
     * 记录版本升级次数
     */
    fun recordUpgradePrompt() {
        // With check false, the stored count is read with a default of 0, so the first call writes
        // 1. The current epoch time in milliseconds is saved next to it; with check true nothing
        // is written.
        if (check.not()) {
            val upgradeCount = PrefsHolder.mSp.getInt("user_software_upgrade_count", 0)
            PrefsHolder.put(upgradeCount + 1, "user_software_upgrade_count")
            PrefsHolder.put(System.currentTimeMillis(), "user_software_upgrade_time")
        }
    }

    companion object {

        private const val TYPE_CANCEL = 0
        private const val TYPE_CONFIRM = 1
    }
}
