/*
 * Text editing panel. showLayout binds the expanded layout's pager to a new SubAdapter for the
 * bound text element, links the tab bar through TabLayoutMediator, adds TabSelectListener and the
 * print, done and cancel handlers, and focuses the text field. bindElement must supply a
 * TextElement before showLayout runs, because showLayout asserts one is present. hideLayout
 * restores the bottom constraint that TabSelectListener may have removed, hides the keyboard
 * unless the element is copying, and resets distance to 60 dp.
 */
package app.diy.panel

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager2.widget.ViewPager2
import callback.PanelCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brabenia.common.manager.KeyboardManager
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.SubAdapter
import com.pelrinia.printer.diy.view.ExpandAnimator
import com.pelrinia.printer.diy.view.ExpandLayout
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.TextElement
import listener.KeyboardChangeListener

/**
 * 文字编辑面板
 */
class TextEditPanel(context: Context) : ExpandAnimator() {

    lateinit var tabLayout: TabLayout

    lateinit var contentPager: ViewPager2

    var adapter: SubAdapter? = null

    // 区别tab从0切换到其他tab
    var tabSwitched: Boolean = false

    // 是否进行了参数调整
    var paramsAdjusted = false

    var contentLayout: ExpandLayout? = null

    var textElement: TextElement? = null

    /**
     * This initializer runs before init. The cast throws ClassCastException if the context is not
     * an AppCompatActivity.
     */
    val keyboardHelper = KeyboardManager(context as AppCompatActivity, KeyboardChangeListener(this, 2))

    init {
        this.context = context
        // The default distance is 60 dp converted to pixels; for example, 165 px at density 2.75.
        // TabSelectListener replaces it while another tab is showing.
        distance = CommonUtils.dpToPxFloat(60f).toInt()
    }

    override fun getElementCount(): Int {
        return 0
    }

    override fun getElementHeight(): Int {
        return R.layout.panel_text_edit
    }

    override fun showLayout(expandLayout: ExpandLayout, element: Element?) {
        contentLayout = expandLayout
        contentPager = expandLayout.findViewById(R.id.contentPager)
        textElement?.let {
            // A new adapter is built on every show for the element bound at that moment.
            adapter = SubAdapter(context!!, it)
            contentPager.adapter = adapter
        }
        expandLayout.findViewById<ConstraintLayout>(R.id.operatePrintView).setOnClickListener(PrintClickListener(0))
        tabLayout = expandLayout.findViewById(R.id.switchTabLayout)
        // Attached after the pager's adapter is set, so the tabs are generated from that adapter.
        TabLayoutMediator(tabLayout, contentPager, PanelCallback(this, 3)).attach()
        // tab选中监听
        tabLayout.addOnTabSelectedListener(TabSelectListener(this))
        // 确定按钮
        expandLayout.findViewById<View>(R.id.operateDoneView).setOnClickListener(TargetExtraClickDispatcher(2, this, expandLayout))
        // 取消按钮
        expandLayout.findViewById<View>(R.id.operateCancelView).setOnClickListener(ClickDispatcher(this, 2))
        // 让弹出键盘的控件获取焦点
        textElement!!.requestEditFocus()
    }

    override fun hideLayout(expandLayout: ExpandLayout, width: Boolean) {
        // 隐藏布局时跟主界面的控件恢复约束关系
        val params = contentLayout!!.layoutParams as ConstraintLayout.LayoutParams
        // -1 unsets the top constraint; together with the bottom anchor and zero margin, this
        // reverses TabSelectListener's pinning.
        params.topToTop = -1
        params.topMargin = 0
        params.bottomToBottom = ConstraintSet.PARENT_ID
        paramsAdjusted = false
        // copying != true is true for both null and false, so the keyboard is hidden in either
        // case.
        if (textElement?.copying != true) {
            // 隐藏键盘
            textElement?.run {
                val view = editText
                // 让选中控件失去焦点
                view.clearFocus()
                val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // While the keyboard is visible, the layout is removed at once instead of being handed to
        // super.hideLayout.
        if (keyboardHelper.isVisibility) {
            // 键盘显示状态，直接隐藏并移除子控件
            expandLayout.visibility = View.GONE
            expandLayout.removeAllViews()
        } else {
            // 键盘隐藏状态，执行隐藏操作
            super.hideLayout(expandLayout, width)
        }
        // 执行完隐藏操作，恢复原来状态
        distance = CommonUtils.dpToPxFloat(60f).toInt()
    }

    override fun bindElement(element: Element?) {
        // 切换元素时让之前的元素失去焦点
        if (textElement != null && textElement !== element) {
            textElement!!.clearFocus()
        }
        if (element is TextElement) {
            textElement = element
            adapter?.element = element
        } else {
            // Binding a non-text element clears textElement, but the adapter keeps its previous
            // element.
            this.textElement = null
        }
    }

}
