/*
 * Turns a clicked frame from a category page into a bordered view on the label. The frame's place
 * value becomes the attribute width, and its four margins become a BoundsRect. The new view starts
 * at the label view's last item location. After the click is logged with the frame's goods id and
 * image URL, the attribute is added to the border content view and the activity's current
 * selection is cleared.
 */
package com.pelrinia.printer.label.ui

import app.viewattr.BoundsRect
import app.viewattr.ViewAttribute
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class FrameItemClickListener(val activity: LabelActivity) :
    OnBindingItemClickListener {
    override fun onItemClick(item: Any, position: Int) {
        val staticFrameBean = item as CategoryPageResponse.Data.CategoryPageBean
        val lastItemLocationX =
            activity.mLabelView.getLastItemLocationX()
        var lastItemLocationY =
            activity.mLabelView.getLastItemLocationY()
        val width = staticFrameBean.place

        val left = staticFrameBean.leftMargin

        val top = staticFrameBean.topMargin

        val right = staticFrameBean.rightMargin
        val bottom = staticFrameBean.bottomMargin
        // Margins are copied into the bounds as they are, one field each, with no scaling.
        val boundsRect = BoundsRect()
        boundsRect.top = top
        boundsRect.bottom = bottom
        boundsRect.left = left
        boundsRect.right = right
        // Only the width, the position, the bounds and a few flags come from this frame. The other
        // arguments are fixed values, such as the CODE_128 barcode format and the yyyy-MM-dd and
        // HH:mm:ss patterns.
        val viewAttribute3 = ViewAttribute(
            "123456",
            0,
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
            width,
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
            lastItemLocationX, lastItemLocationY, 0, 4, true,
            false,
            false, ArrayList(),
            false,
            false,
            "",
            ArrayList(),
            false,
            false,
            "",
            "",
            false,
            boundsRect, false
        )
        com.bumptech.glide.PrinterUtil.logEventWithParams(
            "nada_frame2_click_n20",
            mapOf(
                "frame_id" to staticFrameBean.goodsId,
                "frame_url" to staticFrameBean.imgUrl
            )
        )
        val borderedLayout = activity.mBorderContentView
        borderedLayout.addBorderedView(
            viewAttribute3
        )
        activity.unSelectView()
    }
}
