/*
 * A bottom popup for editing a label's name, width, height, paper type and orientation. The caller
 * sets mName, mWidth, mHeight, mPaperType and horizontal before it is shown. onCreate then binds
 * the views, fills them from these fields and shows the matching direction and preview images.
 * Clicks, tab changes and size edits go to LabelSpecClickListener, PaperTypeTabListener and
 * LabelSpecSizeWatcher, each built with this popup and an integer that tells its sources apart.
 * The two public update methods redraw the images from the current field values.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.xuexiang.xui.widget.tabbar.TabControlView
import com.pelrinia.printer.R
import popup.handlers.ConfirmListener
import popup.handlers.LabelSpecClickListener
import popup.handlers.LabelSpecSizeWatcher
import pickers.PaperTypeTabListener

class LabelSpecPopupView(context: Context) : BottomPopupView(context) {
     var iLabelSpecPopupView: ConfirmListener?=null
    val previewWidth: Int = 150
    val previewHeight: Int = 150

    lateinit var etLabelName:EditText
    lateinit var etLabelWidth:EditText
    lateinit var etLabelHeight:EditText

    @JvmField var horizontal = true
    lateinit var ivDirection1:ImageView
    lateinit var ivDirection2:ImageView
    lateinit var ivPreview:ImageView

    lateinit var ivClose:ImageView

    lateinit var tvWidthMM:TextView
    lateinit var tvHeightMM:TextView
    lateinit var btnConfirm:Button
    lateinit var tcvSpec:TabControlView

    /**
     * Picks both the tab selected at start and the preview image. Values 0, 1 and 2 match the
     * three tab labels built in onCreate.
     */
    var mPaperType: Int =0

    var mName: String = ""
    /**
     * These are the start values for the size fields. 40 and 30 appear as "40" and "30" in the
     * inputs and as "40mm" and "30mm" in the labels.
     */
    var mWidth: Int =40 //初始数值
    var mHeight: Int =30

    override fun getImplLayoutId(): Int {
        return R.layout.popup_label_spec
    }

    override fun onCreate() {
        etLabelName =findViewById(R.id.edtName)
        etLabelWidth =findViewById(R.id.edtWidth)
        etLabelHeight =findViewById(R.id.edtHeight)

        ivDirection1=findViewById(R.id.ivLabelDirect1)
        ivDirection2 =findViewById(R.id.ivLabelDirect2)
        ivPreview =findViewById(R.id.ivLabel)

        ivClose =findViewById(R.id.ivClose)

        tvWidthMM=findViewById(R.id.tvLestMsg)
        tvHeightMM =findViewById(R.id.tvHeightMsg)
        btnConfirm =findViewById(R.id.btnConfirm)
        tcvSpec =findViewById<TabControlView>(R.id.tabLabelSpec)

        // An empty name leaves the name field as the layout defines it.
        if (mName.isNotEmpty()) {
            etLabelName.setText(mName)
        }
        etLabelWidth.setText(mWidth.toString())
        etLabelHeight.setText(mHeight.toString())
        //文字处理
        tvWidthMM.text = "${mWidth}mm"
        tvHeightMM.text = "${mHeight}mm"

        // Both calls need the views bound above, so they must run after the findViewById calls.
        updateDirectionIcons()
        updatePreviewIcon()


        val tabLabels = arrayOf(
            context.getString(R.string.labelTypeArray),
            context.getString(R.string.labelTypeCon),
            context.getString(R.string.labelTypeMark) )
        // Each tab's value is its index as text, matching the mPaperType numbers checked in
        // updatePreviewIcon. mPaperType itself is passed as the selected index.
        val Values = arrayOf("0", "1", "2")
        //初始化标签列表
        tcvSpec.setItems(tabLabels, Values)

        tcvSpec.setDefaultSelection(mPaperType)
        tcvSpec.setOnTabSelectionChangedListener(PaperTypeTabListener(this, 4))

        // 事件响应

        ivDirection1.setOnClickListener(LabelSpecClickListener(this,0))
        ivDirection2.setOnClickListener(LabelSpecClickListener(this,1))
        ivClose.setOnClickListener(LabelSpecClickListener(this, 2))

        // Width and height edits go to one watcher class, with 0 for width and 1 for height.
        etLabelWidth.addTextChangedListener(LabelSpecSizeWatcher(this,0))
        etLabelHeight.addTextChangedListener(LabelSpecSizeWatcher(this,1))
        //确认
        btnConfirm.setOnClickListener(LabelSpecClickListener(this,3))
    }

    /**
     * Needs the views bound in onCreate. It chooses the h or the v pair of icons from horizontal.
     */
    fun updateDirectionIcons(){
        if(horizontal){
            ivDirection1.setImageResource(R.drawable.ic_label_direct_h1)
            ivDirection2.setImageResource(R.drawable.ic_label_direct_h2)
        }else{
            ivDirection1.setImageResource(R.drawable.ic_label_direct_v1)
            ivDirection2.setImageResource(R.drawable.ic_label_direct_v2)
        }
    }
    fun updatePreviewIcon(){
        // Only paper types 0 to 2 (the tabs' gap, continuous and black mark) have a preview. Any
        // other value leaves the current image unchanged.
        when (mPaperType){
            0   ->{if(horizontal){
                ivPreview.setImageResource(R.drawable.ic_label_spec_gap_h)
            }else{
                ivPreview.setImageResource(R.drawable.ic_label_spec_gap_v)
            }}
            1   ->{if(horizontal){
                ivPreview.setImageResource(R.drawable.ic_label_spec_conti_h)
            }else{
                ivPreview.setImageResource(R.drawable.ic_label_spec_conti_v)
            }}
            2  -> {
                if (horizontal){
                    ivPreview.setImageResource(R.drawable.ic_label_spec_mark_h)
                }else{
                    ivPreview.setImageResource(R.drawable.ic_label_spec_mark_v)
                }
            }
        }


    }

    /**
     * 标签纸方向
     */
     fun setHorizontal(labelHorizontal: Boolean) {
        // This only stores the flag. updateDirectionIcons and updatePreviewIcon must be called
        // afterwards for the images to change.
        horizontal = labelHorizontal
    }

    companion object {
        const val placeholderCode = 0
    }
}
