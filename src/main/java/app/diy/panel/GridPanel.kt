/*
 * Runs the grid-editing panel: showLayout finds the row and column adjusters, line-style views and
 * color radio groups, seeds them from the bound GridElement or from defaults, and only then
 * attaches listeners. When no grid element was passed in, createGridElement builds one from
 * whatever the controls now hold, adds it to the note layout and selects it. Colors travel between
 * element and UI only through the radio ids, so just gray, white and black survive the trip.
 * showLayout must run before createGridElement, because the latter reads the lateinit views it
 * assigns.
 */
package app.diy.panel

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.CallbackDispatcher
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.ExpandAnimator
import com.pelrinia.printer.diy.view.ExpandLayout
import com.pelrinia.printer.diy.view.LineView
import com.pelrinia.printer.diy.view.NumberAdjuster
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.GridElement
import com.pelrinia.printer.diy.window.LineStylePopupView
import com.pelrinia.printer.util.PopupUtils
import popup.handlers.SingleConfirmListener

class GridPanel : ExpandAnimator() {
    /**
     * Grid being edited; set by bindElement, replaced by createGridElement, and null until one of
     * them supplies a GridElement.
     */
    var element: GridElement? = null

    /**
     * Assigned only in showLayout; reading these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mNumAdjRow: NumberAdjuster
    lateinit var mNumAdjCol: NumberAdjuster

    lateinit var mLvLine: LineView
    lateinit var mLvBorder: LineView
    var prevButton: ImageView? = null
    var nextButton: ImageView? = null
    var borderColorGroup: RadioGroup? = null
    var lineColorGroup: RadioGroup? = null
    var okButton: TextView? = null
    var cancelButton: TextView? = null
    var lineTypeEditText: EditText? = null

    lateinit var layout: ExpandLayout

    override fun getElementHeight(): Int = R.layout.panel_element_grid

    override fun getElementCount(): Int {
        return 1
    }

    override fun bindElement(element: Element?) {
        // The as? cast turns any non-grid element into null, so showLayout then seeds the controls
        // with defaults instead of element values.
        this.element = element as? GridElement
    }

    override fun showLayout(expandLayout: ExpandLayout, element: Element?) {
        super.showLayout(expandLayout, element)
        this.layout = expandLayout

        mNumAdjRow = expandLayout.findViewById(R.id.ad_grid_row)
        mNumAdjCol = expandLayout.findViewById(R.id.ad_grid_col)

        prevButton = expandLayout.findViewById(R.id.iv_line_type_prev)
        nextButton = expandLayout.findViewById(R.id.iv_line_type_next)
        cancelButton = expandLayout.findViewById(R.id.btn_line_type_cancel)
        mLvBorder = expandLayout.findViewById(R.id.lv_border_type)
        okButton = expandLayout.findViewById(R.id.btn_ok)
        mLvLine = expandLayout.findViewById(R.id.lv_grid_type)

        borderColorGroup = expandLayout.findViewById(R.id.rg_border_line_color)
        lineColorGroup = expandLayout.findViewById(R.id.rg_grid_line_color)

        mLvBorder.setLineType(3)

        val ivQrAdd: ImageView = expandLayout.findViewById(R.id.iv_qr_add)
        ivQrAdd.setOnClickListener(TargetExtraClickDispatcher(0, this, expandLayout))

        val root: ConstraintLayout = expandLayout.findViewById(R.id.root)
        root.setOnClickListener(PrintClickListener(0))

        isVisible = false

        val lineColor: Int
        val borderColor: Int

        // Defaults are a 4×4 grid, line type 0, border type 1 and black for both colors.
        if (this.element != null) {
            // 已绑定元素
            mNumAdjRow.setValue(this.element!!.rowNum)
            mNumAdjCol.setValue(this.element!!.colNum)
            mLvLine.setLineType(this.element!!.lineType)
            mLvBorder.setLineType(this.element!!.borderType)
            lineColor = this.element!!.lineColor
            borderColor = this.element!!.borderColor
        } else {
            // 首次插入，使用默认值
            mNumAdjRow.setValue(4)
            mNumAdjCol.setValue(4)
            mLvLine.setLineType(0)
            mLvBorder.setLineType(1)
            lineColor = Color.BLACK
            borderColor = Color.BLACK
        }

        // Only the gray value and Color.WHITE have their own buttons; any other stored color, such
        // as pure red, checks black, and createGridElement would then write back Color.BLACK.
        when (lineColor) {
            -8421505 -> lineColorGroup!!.check(R.id.rl_grid_line_gray)
            Color.WHITE -> lineColorGroup!!.check(R.id.rl_grid_line_white)
            else -> lineColorGroup!!.check(R.id.rl_grid_line_black)
        }

        when (borderColor) {
            -8421505 -> borderColorGroup!!.check(R.id.rl_border_line_gray)
            Color.WHITE -> borderColorGroup!!.check(R.id.rl_border_line_white)
            else -> borderColorGroup!!.check(R.id.rl_border_line_black)
        }

        isVisible = true

        // Listeners are attached after seeding, so the setValue, setLineType and check calls above
        // run before these listeners are registered.
        mNumAdjRow.setValueChangeListener(BorderListener(this))
        mNumAdjCol.setValueChangeListener(CallbackDispatcher(this, 1))

        prevButton!!.setOnClickListener(LineTypeClickListener(this, 0))
        nextButton!!.setOnClickListener(LineTypeClickListener(this, 1))

        lineColorGroup!!.setOnCheckedChangeListener(ColorChangeListener(this, 0))
        borderColorGroup!!.setOnCheckedChangeListener(ColorChangeListener(this, 1))

        okButton!!.setOnClickListener(LineTypeClickListener(this, 2))
        cancelButton!!.setOnClickListener(LineTypeClickListener(this, 3))

        Log.i(TAG, "onOpen element=" + element)

        // Checks the parameter, not this.element: a missing element or one whose type is not 1
        // gets a fresh grid built from the values just seeded.
        if (element == null || element.type != 1) {
            // 首次插入，创建方格控件
            createGridElement(0)
        }
    }

    /**
     * Orientation 0 makes the grid wide, any other value tall. With a note layout 1000 px wide, 0
     * gives 886 × 666 (886 / 1.33 = 666.2, truncated) and 1 gives 666 × 886. Throws if context or
     * noteLayout is null.
     */
    fun createGridElement(orientation: Int) {
        val element = GridElement(context!!)
        element.orientation = orientation

        val width: Int
        val height: Int
        if (orientation == 0) {
            width = (noteLayout!!.width * 0.886f).toInt()
            height = (width / 1.33f).toInt()
        } else {
            height = (noteLayout!!.width * 0.886f).toInt()
            width = (height / 1.33f).toInt()
        }
        val params = FrameLayout.LayoutParams(
            width,
            height
        )
        element.layoutParams = params

        element.rowNum = mNumAdjRow.getValue()
        element.colNum = mNumAdjCol.getValue()

        // Maps the checked radio id back to a color; with no button checked (id -1), the else
        // branch picks black.
        when (lineColorGroup!!.checkedRadioButtonId) {
            R.id.rl_grid_line_gray -> element.lineColor = -8421505
            R.id.rl_grid_line_white -> element.lineColor = Color.WHITE
            else -> element.lineColor = Color.BLACK
        }

        when (borderColorGroup!!.checkedRadioButtonId) {
            R.id.rl_border_line_gray -> element.borderColor = -8421505
            R.id.rl_border_line_white -> element.borderColor = Color.WHITE
            else -> element.borderColor = Color.BLACK
        }

        element.borderType = mLvBorder.getLineType()
        element.lineType = mLvLine.getLineType()

        // Stored before adding so later listener callbacks on this panel act on the new grid; it
        // is then selected and the layout scrolled to the bottom.
        this.element = element
        noteLayout!!.addElement(element)

        // 选中新添加的方格控件
        noteLayout!!.selectedElement = element
        noteLayout!!.scrollToBottom()
    }

    companion object {
        private const val TAG = "MyAppLog_TAG"

        /**
         * Needs no panel instance: shows a LineStylePopupView as a bottom popup with the given
         * position preselected and the listener as its callback.
         */
        fun showLineStylePopup(context: Context, selectedPosition: Int, listener: SingleConfirmListener?) {
            val popupView = LineStylePopupView(context)
            popupView.iLineStylePopupView = listener
            popupView.normalColor = -1973530
            popupView.selectedColor = Color.BLACK
            popupView.selectedPosition = selectedPosition
            PopupUtils.showBottomPopup(popupView, false)
        }
    }
}
