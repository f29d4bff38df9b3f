/*
 * Dispatches taps on the label editor's toolbar items, keyed by drawable resource id, to the
 * activity. Some entries only switch modes and load pickers. Others build a ViewAttribute placed
 * at the label view's last item location and hand it to a content view. Two mode values are kept:
 * mStates.editMode, which LabelActionClickListener reads to decide what to reload, and a separate
 * number passed to setEditMode. Barcode and QR entries write into mStates the same value and
 * format they pass to the add call.
 */
package com.pelrinia.printer.label.ui

import android.view.View
import app.label.ItemClickListener
import app.viewattr.ViewAttribute
import com.pelrinia.printer.R
import com.pelrinia.printer.picture.util.PictureSelectorUtil
import java.text.SimpleDateFormat
import java.util.Date

class LabelOperateListener(val activity: LabelActivity) : ItemClickListener {
    /**
     * itemId is the item's drawable id, not an index; position is unused, and an id that matches
     * no branch does nothing.
     */
    override fun onItemClick(itemId: Int, position: Int) {
        activity.apply {
            when (itemId) {
                // Sets editMode 0 so a later LabelActionClickListener click reloads font page 1;
                // this entry makes no setEditMode call.
                R.drawable.tv_act_label_font -> {//字体
                    mStates.editMode.set(0)
                    addTextElement()
                }
                // Loads the categories before setting editMode 1, the value
                // LabelActionClickListener maps to reloading sticker categories; setEditMode gets
                // 2, a separate numbering.
                R.drawable.tv_act_tool_code_img -> {//图标
                    com.bumptech.glide.PrinterUtil.logEvent("nada_icon1_click_n20")
                    // The ?. does nothing when the binding has no clSavePrint view; the icon,
                    // frame and line entries hide it, while the other entries leave it as it is.
                    mBinding.clSavePrint?.visibility = View.GONE
                    loadStickerCategories()
                    mStates.editMode.set(1)
                    setEditMode(2)
                }
                // Follows the icon entry's pattern: editMode 2 makes LabelActionClickListener
                // reload frame page 1, while setEditMode receives 6.
                R.drawable.tv_act_label_frame -> {//边框
                    com.bumptech.glide.PrinterUtil.logEvent("nada_frame1_click_n20")
                    mBinding.clSavePrint?.visibility = View.GONE
                    loadFramePage(1)
                    mStates.editMode.set(2)
                    setEditMode(6)
                }
                // The chosen result goes to addImageElement; the second callback is empty, so that
                // path adds nothing.
                R.drawable.tv_act_label_image -> {//图片
                    PictureSelectorUtil.pictureImgSelectorSingle(
                        this,
                        1,
                        { result -> addImageElement(result) },
                        { }
                    )
                }
                R.drawable.tv_act_label_square -> {//图形
                    // New shapes go at the coordinates the label view reports for its last item;
                    // these are passed near the end of the attribute list.
                    val x = mLabelView.getLastItemLocationX()
                    val y = mLabelView.getLastItemLocationY()
                    // Apart from x and y, only the last argument tells this attribute apart from
                    // the line one below: 6 here, 7 there.
                    val viewAttribute = ViewAttribute(
                        "",
                        -0,
                        0,
                        0,
                        0f,
                        0f,
                        0f,
                        false,
                        0,
                        0,
                        0f,
                        ArrayList(),
                        0f,
                        0,
                        0,
                        "",
                        com.google.zxing.BarcodeFormat.CODE_128,
                        0,
                        "",
                        "",
                        false,
                        false,
                        true,
                        0,
                        "",
                        "",
                        "yyyy-MM-dd",
                        "HH:mm:ss",
                        0,
                        "",
                        "",
                        0,
                        false,
                        0f,
                        x,
                        y,
                        0,
                        6
                    )
                    mShapeContentView.addShapeView(viewAttribute)
                    // Unlike the icon, frame and line entries, this entry does not hide
                    // clSavePrint before it switches mode.
                    setEditMode(8)
                }
                // The preview text, the value and the format list go into mStates first. The first
                // entry of TWO_D_FORMATS is then both stored as the selected format and used to
                // create the element, so the editor state matches the new element.
                R.drawable.tv_act_label_qrcode -> {//二维码
                    mStates.sampleText.set(getString(R.string.label_barcode_preview))
                    mStates.barcodeText.set("123456")
                    mStates.barcodeFormats.set(LabelActivity.TWO_D_FORMATS)
                    val type = LabelActivity.TWO_D_FORMATS[0]
                    mStates.barcodeFormat.set(type)
                    addQrCodeElement("123456", type)
                }
                R.drawable.tv_act_label_datetime -> {//日期时间
                    // Loads font page 1 before building the element; editMode is left unchanged.
                    loadFontPage(1)

                    // The formatters use the same patterns that the attribute below carries;
                    // Date() is read once for each, so the date and the time come from two
                    // separate clock reads.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val simpleDateTimeFormat = SimpleDateFormat("HH:mm:ss")
                    val date = simpleDateFormat.format(Date())
                    val time = simpleDateTimeFormat.format(Date())

                    // Value and display fields get identical strings, so the stored and the shown
                    // text start out equal, and both format indices restart at 0.
                    mStates.dateValue.set(date)
                    mStates.dateDisplay.set(date)
                    mStates.timeValue.set(time)
                    mStates.timeDisplay.set(time)
                    mStates.dateFormatIndex.set(0)
                    mStates.timeFormatIndex.set(0)

                    val text = getString(R.string.label_auto_date_time)

                    val x = mLabelView.getLastItemLocationX()
                    val y = mLabelView.getLastItemLocationY()
                    // Differs from the shape and line attributes: it carries the text, 26 from
                    // 26f.toInt(), the formatted date and time, a last-but-one value of 2 and a
                    // trailing true.
                    val viewAttribute = ViewAttribute(
                        text,
                        0,
                        0,
                        26f.toInt(),
                        0f,
                        0f,
                        0f,
                        false,
                        0,
                        0,
                        0f,
                        ArrayList(),
                        0f,
                        0,
                        0,
                        "",
                        com.google.zxing.BarcodeFormat.CODE_128,
                        0,
                        "",
                        "",
                        false,
                        false,
                        true,
                        0,
                        date,
                        time,
                        "yyyy-MM-dd",
                        "HH:mm:ss",
                        0,
                        "",
                        "",
                        0,
                        false,
                        0f,
                        x,
                        y,
                        0,
                        2,
                        true
                    )
                    mDateContentView.addTextView(viewAttribute, true)
                }
                // Mirrors the QR entry but uses ONE_D_FORMATS and the CODE128 preview string; both
                // entries use the fixed value 123456.
                R.drawable.tv_act_label_barcode -> {//条形码
                    mStates.sampleText.set(getString(R.string.label_barcode_preview_code128))
                    mStates.barcodeText.set("123456")
                    mStates.barcodeFormats.set(LabelActivity.ONE_D_FORMATS)
                    val type = LabelActivity.ONE_D_FORMATS[0]
                    mStates.barcodeFormat.set(type)
                    addBarcodeElement("123456", type)
                }
                R.drawable.tv_act_label_excel -> {//导入文件
                    startExcelImport()

                }
                R.drawable.tv_act_label_list -> {//列表
                    openCodeScanner()
                }
                R.drawable.tv_act_label_line -> {//线
                    mBinding.clSavePrint?.visibility = View.GONE
                    val x = mLabelView.getLastItemLocationX()
                    val y = mLabelView.getLastItemLocationY()
                    val viewAttribute = ViewAttribute(
                        "",
                        -0,
                        0,
                        0,
                        0f,
                        0f,
                        0f,
                        false,
                        0,
                        0,
                        0f,
                        ArrayList(),
                        0f,
                        0,
                        0,
                        "",
                        com.google.zxing.BarcodeFormat.CODE_128,
                        0,
                        "",
                        "",
                        false,
                        false,
                        true,
                        0,
                        "",
                        "",
                        "yyyy-MM-dd",
                        "HH:mm:ss",
                        0,
                        "",
                        "",
                        0,
                        false,
                        0f,
                        x,
                        y,
                        0,
                        7
                    )
                   mLineContentView.addLineView(viewAttribute)
                    // Shapes use 8 and lines use 9, so each of these two kinds of element gets its
                    // own setEditMode value.
                    setEditMode(9)
                }
            }
        }
    }

}
