/*
 * Lists template text lines, one of which can be selected and edited in place. Each bind sizes the
 * text from the screen width, the printer value and textSizeRatio, applies the adapter's margins
 * and font, and shows either an editable field for the selected row or a plain label with an icon
 * for the others. Clicks go to TemplateTextClickListener. selectItem moves the selection and marks
 * both rows changed so they bind again; the first selection also opens the soft keyboard, and
 * later binds of a selected row reopen it.
 */
package com.pelrinia.printer.diy.adapter

import android.app.Activity
import android.content.Context
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemTemplateTextBinding
import com.pelrinia.printer.diy.bean.TemplateTextItem
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PrinterUtils
import com.pelrinia.printer.util.ViewUtils

import geometry.BoundsMath
import popup.handlers.MultiModeTextWatcher

class TemplateTextAdapter(context: Context?, layoutId: Int) :
    BaseDataBindingAdapter<TemplateTextItem, ItemTemplateTextBinding>(context!!, layoutId) {

    /**
     * Multiplier for the computed text size; for example, a screen width of 1080, a printer value
     * of 360 and a ratio of 2 give 1080 / 360 * 2 = 6 pixels.
     */
    var textSizeRatio = 0f

    var marginLeft = 0

    var marginRight = 0

    var fontName: String? = null

    var cacheHolder: ManageClickListener? = null

    var previousPosition = 0

    var selectedPosition = 0

    /**
     * Set by the first selectItem and never cleared here, so from then on every bind of a selected
     * row asks for the keyboard.
     */
    var keyboardShown = false

    override fun onBindItem(binding: ItemTemplateTextBinding, item: TemplateTextItem, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        // The left and right margins are written on every bind, so recycled rows pick up the
        // current values.
        val constraintParams = binding.clTemplate.layoutParams as ConstraintLayout.LayoutParams
        constraintParams.leftMargin = marginLeft
        constraintParams.rightMargin = marginRight
        binding.clTemplate.layoutParams = constraintParams
        val textSize =
            ViewUtils.getScreenWidth() / PrinterModelUtils.printerStatus.toFloat() * textSizeRatio
        if (item.isSelect) {
            binding.ivManage.setImageResource(R.mipmap.manage_ic)
            val editText: EditText = binding.etTemplate
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            editText.typeface = BoundsMath.getTypeface(fontName)
            editText.visibility = View.VISIBLE
            editText.setText(item.text)
            (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            val textWatcher: TextWatcher = MultiModeTextWatcher(this, 2)
            editText.addTextChangedListener(textWatcher)
            editText.tag = textWatcher
            editText.requestFocus()
            if (keyboardShown) {
                showTemplateKeyboard(editText)
            }
            // INVISIBLE rather than GONE keeps the label's space, so the row keeps its size while
            // the field is shown.
            binding.tvTemplate.visibility = View.INVISIBLE
        } else {
            if (item.imgIcon.isEmpty()) {
                binding.ivManage.setImageResource(R.mipmap.add_text_ic)
            } else {
                val imgPath = item.imgIcon
                val imageView: ImageView = binding.ivManage
                Glide.with(MyApp.instance).load(imgPath)
                    .dontAnimate().placeholder(R.mipmap.empty_img_ic).error(R.mipmap.empty_img_ic).into(imageView)
            }
            binding.tvTemplate.visibility = View.VISIBLE
            binding.etTemplate.visibility = View.INVISIBLE
        }
        // Any lineStyle other than 1 shows the dashed line.
        if (item.lineStyle == 1) {
            ViewUtils.setVisibility(binding.lineView, View.VISIBLE)
            ViewUtils.setVisibility(binding.dashedLineView, View.GONE)
        } else {
            ViewUtils.setVisibility(binding.lineView, View.GONE)
            ViewUtils.setVisibility(binding.dashedLineView, View.VISIBLE)
        }
        // The label is filled even for the selected row, where it stays hidden behind the field.
        binding.tvTemplate.text = item.text
        binding.tvTemplate.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.tvTemplate.typeface = BoundsMath.getTypeface(fontName)
        // Both listeners are rebuilt on each bind, and the holder must be non-null here.
        binding.clTemplate.setOnClickListener(TemplateTextClickListener(this, item, holder!!, binding))
        binding.ivManage.setOnClickListener(TemplateTextClickListener(holder!!, this, item, binding))
    }


    fun selectItem(
        selectData: TemplateTextItem,
        holder: RecyclerView.ViewHolder,
        etTemplate: EditText
    ) {
        if (!keyboardShown) {
            keyboardShown = true
            showTemplateKeyboard(etTemplate)
        }
        previousPosition = selectedPosition
        selectedPosition = holder.absoluteAdapterPosition
        selectData.isSelect = true
        // previousPosition comes from selectedPosition, which is 0 before any selection, so the
        // first selection clears row 0's flag.
        if (previousPosition >= 0) {
            dataList[previousPosition].isSelect = false
        }
        // Clearing runs before setting, so choosing the row that is already selected leaves it
        // selected.
        dataList[selectedPosition].isSelect = true
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }

    companion object {
        fun showTemplateKeyboard(etData: EditText) {
            // The field's context must be an Activity, or the cast throws.
            val activity: Activity = etData.context as Activity
            etData.setSelection(etData.text.length)
            PrinterUtils.uiThread {
                // The 200 ms sleep runs inside the block passed to uiThread, before the
                // keyboard is requested.
                Thread.sleep(200)
                val inputManager = activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // When nothing has focus, a new unattached View is used as the target.
                var currentFocus = activity.currentFocus ?: View(activity)
                currentFocus.requestFocus()
                inputManager.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

}
