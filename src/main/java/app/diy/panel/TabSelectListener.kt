/*
 * Tab listener for TextEditPanel that swaps each tab's icon between selected and unselected
 * drawables for positions 0 to 3. Selecting tab 0 gives focus back to the text element's edit
 * field. Selecting any other tab sets tabSwitched and hides the soft keyboard. On the first such
 * switch, it also pins the owner's content layout to the parent top with a fixed height of its
 * measured height plus the keyboard height. TextEditPanel.hideLayout undoes this and clears
 * paramsAdjusted.
 */
package app.diy.panel

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.tabs.TabLayout
import com.pelrinia.printer.R
import java.util.Objects

/**
 * tab切换监听
 */
class TabSelectListener(val owner: TextEditPanel) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val index = tab.position
        // requireNonNull throws if a tab has no custom view, so every tab must be given one that
        // contains R.id.tabIcon.
        val tabView = Objects.requireNonNull<View>(tab.customView).findViewById<ImageView>(R.id.tabIcon)
        if (tab.position == 0) {
            // 文字面板
            // 输入框也要获取到焦点
            owner.textElement!!.requestEditFocus()
        } else {
            owner.tabSwitched = true
            // 用户切换到非文字面板
            if (!owner.paramsAdjusted) {
                // 先调整参数
                owner.paramsAdjusted = true
                val params = owner.contentLayout!!.layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = ConstraintSet.PARENT_ID
                // The current top becomes the top margin, so the layout stays in place once its
                // bottom anchor is dropped.
                params.topMargin = owner.contentLayout!!.top
                // -1 is ConstraintLayout's UNSET value, which removes the bottom-to-parent
                // constraint.
                params.bottomToBottom = -1
                // For example, a 400 px measured height with a 600 px keyboard gives 1000 px. The
                // result is also stored in owner.distance.
                owner.distance = owner.contentLayout!!.measuredHeight + owner.keyboardHelper.keyboardHeight
                params.height = owner.distance
            }
            // 隐藏键盘等数据
            owner.textElement!!.run {
                val editText = editText
                // 隐藏键盘
                editText.clearFocus()
                val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // A flags value of 0 hides the keyboard without any conditions.
                manager.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
        // 选中状态切换图标
        when (index) {
            0 -> {
                tabView.setImageResource(R.drawable.text_select_icon)
            }
            1 -> {
                tabView.setImageResource(R.drawable.background_select_icon)
            }
            2 -> {
                tabView.setImageResource(R.drawable.filter_select_icon)
            }
            3 -> {
                tabView.setImageResource(R.drawable.element_select_icon)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val index = tab.position
        // 非选中状态恢复正常
        val tabView = Objects.requireNonNull<View>(tab.customView).findViewById<ImageView>(R.id.tabIcon)
        when (index) {
            0 -> {
                tabView.setImageResource(R.drawable.text_unselect_icon)
            }
            1 -> {
                tabView.setImageResource(R.drawable.background_unselect_icon)
            }
            2 -> {
                tabView.setImageResource(R.drawable.filter_unselect_icon)
            }
            3 -> {
                tabView.setImageResource(R.drawable.element_unselect_icon)
            }
        }
    }

    /**
     * Reselecting does nothing, so tapping tab 0 again does not request focus a second time.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
