/*
 * Bottom sheet for label print settings: onCreate binds the layout's views, fills them from the
 * public fields (printThickness, horizontallyNum, verticallyNum, copiesNum, pageShow, start, end),
 * and attaches listener objects that each receive this view plus an index naming the control.
 * Those fields are only read in onCreate, so the caller has to set them before the popup is first
 * built. The soft keyboard listener is kept in a field so that onShow can register it and
 * onDismiss can remove it again. adjustByOne is the shared step helper for the plus and minus
 * counters.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brabenia.common.util.DebouncedClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.xuexiang.xui.widget.tabbar.TabControlView
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils
import elementsupport.FocusChangeListener
import java.math.BigDecimal

/**
 * 标签打印设置对话框
 */
class LabelPrintPopupView(context: Context) : BottomPopupView(context) {
    /** 规格Tab */
    private lateinit var tcvSpec: TabControlView

    /** 横排个数 */
    lateinit var tvHorizontallyNum: TextView

    /** 竖排个数 */
    lateinit var tvVerticallyNum: TextView

    /** 打印副本 */
    lateinit var etCopiesNum: EditText

    /** 开始页 */
    lateinit var etStart: EditText

    /** 结束页 */
    lateinit var etEnd: EditText

    /** 确认按钮 */
    lateinit var btnConfirm: Button

    /** 取消按钮 */
    private lateinit var btnCancel: Button

    /** 横排减少按钮 */
    private lateinit var ivHorizontallyMinus: ImageView

    /** 横排增加按钮 */
    private lateinit var ivHorizontallyAdd: ImageView

    /** 竖排减少按钮 */
    private lateinit var ivVerticallyMinus: ImageView

    /** 竖排增加按钮 */
    private lateinit var ivVerticallyAdd: ImageView

    /** 打印副本减少按钮 */
    lateinit var ivCopiesMinus: ImageView

    /** 打印副本增加按钮 */
    lateinit var ivCopiesAdd: ImageView

    /** 整个开始布局 */
    private lateinit var clStart: ConstraintLayout

    /** 整个结束布局 */
    private lateinit var clEnd: ConstraintLayout

    // 打印厚度
    var printThickness = 0

    // 横排个数
    var horizontallyNum = 0

    // 竖排个数
    var verticallyNum = 0

    // 打印份数
    var copiesNum = 0

    // 是否显示页码范围
    var pageShow = false

    // 开始页
    var start = 0

    // 结束页
    var end = 0

    var iLabelPrintPopupView: WindowMarker?
        get() = null
        set(windowMarker) {}

    /**
     * Holds the same LabelPrintInputListener that onCreate registers, because onDismiss needs this
     * reference to unregister it; it stays null until onCreate has run, so the let calls in onShow
     * and onDismiss do nothing before then.
     */
    private var keyboardToggleListener: LabelPrintInputListener? = null


    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_label_print
    }

    public override fun onCreate() {
        //数据初始化//UI初始化
        tcvSpec = findViewById(R.id.tcv_spec)
        tvHorizontallyNum = findViewById(R.id.tv_horizontally_num)
        tvVerticallyNum = findViewById(R.id.tv_vertically_num)
        etCopiesNum = findViewById(R.id.et_copies_num)
        btnConfirm = findViewById(R.id.btn_confirm)
        btnCancel = findViewById(R.id.btn_cancel)
        ivHorizontallyMinus = findViewById(R.id.iv_horizontally_minus)
        ivHorizontallyAdd = findViewById(R.id.iv_horizontally_add)
        ivVerticallyMinus = findViewById(R.id.iv_vertically_minus)
        ivVerticallyAdd = findViewById(R.id.iv_vertically_add)
        ivCopiesMinus = findViewById(R.id.iv_copies_minus)
        ivCopiesAdd = findViewById(R.id.iv_copies_add)
        etStart = findViewById(R.id.et_start)
        etEnd = findViewById(R.id.et_end)
        clStart = findViewById(R.id.cl_start)
        clEnd = findViewById(R.id.cl_end)

        //份数到达上下限时禁用按键
        ivCopiesMinus.setEnabled(copiesNum > 1)
        // Enabled state is computed here only once from copiesNum: minus is off at 1 or less and
        // plus is off at 10000 or more, so for example copiesNum 1 gives minus disabled and plus
        // enabled.
        ivCopiesAdd.setEnabled(copiesNum < 10000)

        //如果是页面模式时
        if (pageShow) {
            ViewUtils.setVisibility(clStart, View.VISIBLE)
            ViewUtils.setVisibility(clEnd, View.VISIBLE)
            etStart.setText(start.toString())
            etEnd.setText(end.toString())
        }

        //输入监听
        val labelCopiesTextWatcher = LabelCopiesTextWatcher(this, 0)
        etStart.addTextChangedListener(labelCopiesTextWatcher)
        val labelCopiesTextWatcher1 = LabelCopiesTextWatcher(this, 1)
        etEnd.addTextChangedListener(labelCopiesTextWatcher1)
        val labelCopiesTextWatcher2 = LabelCopiesTextWatcher(this, 2)
        etCopiesNum.addTextChangedListener(labelCopiesTextWatcher2)

        //实现定焦监听
        val focusChangeListener = FocusChangeListener(this, 2)
        etCopiesNum.setOnFocusChangeListener(focusChangeListener)

        //软键盘监听
        val labelPrintInputListener = LabelPrintInputListener(this)
        com.xuexiang.xui.utils.KeyboardUtils.addKeyboardToggleListener(this, labelPrintInputListener)
        keyboardToggleListener = labelPrintInputListener

        //显示数字
        tvHorizontallyNum.setText(horizontallyNum.toString())
        tvVerticallyNum.setText(verticallyNum.toString())

        //tab设置数据模式
        val mStrArray = arrayOf(
            context.getString(R.string.recycling_spec),
            context.getString(R.string.recycling_large),
            context.getString(R.string.recycling_small)
        )
        // The second array holds a value for each tab in the same order as the titles, and
        // setDefaultSelection uses printThickness as the tab index, so it is expected to be 0, 1
        // or 2.
        val mStrArray1 = arrayOf("0", "1", "2")
        tcvSpec.setItems(mStrArray, mStrArray1)
        tcvSpec.setDefaultSelection(printThickness)
        tcvSpec.setOnTabSelectionChangedListener(LabelPrintInputListener(this))

        //加减按钮点击
        ivHorizontallyMinus.setOnClickListener(LabelPrintClickListener(this, 2))
        ivHorizontallyAdd.setOnClickListener(LabelPrintClickListener(this, 3))
        ivVerticallyMinus.setOnClickListener(
            LabelPrintClickListener(
                this,
                4
            )
        )
        ivVerticallyAdd.setOnClickListener(LabelPrintClickListener(this, 5))
        ivCopiesMinus.setOnClickListener(LabelPrintClickListener(this, 6))
        ivCopiesAdd.setOnClickListener(LabelPrintClickListener(this, 7))

        //点击事件
        val labelPrintClickListener = LabelPrintClickListener(this, 0)
        // Only the confirm button is wrapped, passing 700L to DebouncedClickListener around the
        // shared index-0 listener; cancel gets a plain listener.
        for (view in arrayOf<View?>(
            btnConfirm
        )) {
            view?.setOnClickListener(
                DebouncedClickListener(700L, labelPrintClickListener)
            )
        }
        btnCancel.setOnClickListener(LabelPrintClickListener(this, 1))
    }

    override fun onShow() {
        super.onShow()
        keyboardToggleListener?.let { com.xuexiang.xui.utils.KeyboardUtils.addKeyboardToggleListener(this, it) }
    }

    override fun onDismiss() {
        super.onDismiss()
        keyboardToggleListener?.let { com.xuexiang.xui.utils.KeyboardUtils.removeKeyboardToggleListener(it) }
    }

    companion object {
        // 递加或者递减
        @JvmStatic
        fun adjustByOne(value: String, increase: Boolean): Int {
            val num1 = BigDecimal("1")
            val num2 = BigDecimal(value)
            val result = if (increase) num2.add(num1) else num2.subtract(num1)
            return result.toInt()
        }
    }
}
