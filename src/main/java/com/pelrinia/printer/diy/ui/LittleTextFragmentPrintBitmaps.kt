/*
 * Cuts the fragment's text into pages no taller than the visible area, and draws each page on its
 * own bitmap of the given width.
 */
package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

fun LittleTextFragment.createPrintBitmaps(width: Int): ArrayList<Bitmap> {
    val tvContent = mBinding!!.etLittleText
    //一页高度
    val selfMeasuredHeight = tvContent.height
    //纸卷高度
    val realHeight = if (selfMeasuredHeight > mBinding!!.linLittleText.height) {
        mBinding!!.linLittleText.height
    } else {
        selfMeasuredHeight
    }
    //初始化TextPaint对象
    val text: String = tvContent.text.toString()
    val mPaint: TextPaint = TextPaint()
    mPaint.color = Color.BLACK
    mPaint.textSize = 18F
    mPaint.isAntiAlias = false
    val list = arrayListOf<Bitmap>()
    val length = text.length
    var i = 0
    var index = 0
    while (i < length) {
        //剩余的文字
        var orginText = text.substring(i)
        // Lays out all remaining text, only to measure where this page must end.
        var staticLayout: StaticLayout? = StaticLayout(orginText, mPaint, width, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false)
        var mCurLineNum = 0
        //找到不超过可用高度的最后一行
        for (j in 0 until staticLayout!!.lineCount) {
            if (staticLayout.getLineBottom(j) > realHeight) {
                break
            }
            mCurLineNum = j
        }
        if (mCurLineNum == 0) {
            mCurLineNum = staticLayout.getLineEnd(0)
        } else {
            mCurLineNum = staticLayout.getLineEnd(mCurLineNum)
        }
        index = i
        i += mCurLineNum
        orginText = text.substring(index, i)
        // Lays out only this page's slice, so the bitmap height matches that slice.
        staticLayout = StaticLayout(orginText, mPaint, width, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false)
        // RGB_565 has no alpha, so the canvas is filled white first to make a plain background.
        val bitmap = Bitmap.createBitmap(width, staticLayout.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        staticLayout.draw(canvas)
        list.add(bitmap)
    }

    return list
}
