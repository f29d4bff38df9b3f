/*
 * Binds string items into rows for three XPopup list popup styles, with mode choosing the style: 0
 * for attach lists, 1 for bottom lists, any other value for center lists. bind casts popupView to
 * the subtype that matches mode, so the popup passed in and the mode must agree. The bottom and
 * center branches share one rule. When the popup's checkedPosition is set, the selected row gets a
 * tinted CheckView and primary-colour text, and the other rows get the select colour. Otherwise
 * every check is hidden and the text is centred.
 */
package app.popup.list

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import popup.PrinterSettings
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.CenterListPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.CheckView
import com.pelrinia.printer.R.color
import com.pelrinia.printer.R.id
import com.pelrinia.printer.R.layout

class PopupListAdapter : EasyAdapter<String> {

    /**
     * Picks both the branch in bind and the popup subtype it is cast to.
     */
    val mode: Int

    val popupView: BasePopupView

    /**
     * The caller must pair mode with the popup's real type; for example, mode 1 with a
     * CenterListPopupView fails at the cast in bind.
     */
    constructor(popupView: BasePopupView, list: List<String>, mode: Int) : super(list, layout.item_text_printer_config_checkable) {
        this.mode = mode
        this.popupView = popupView
    }

    /**
     * Attach popups always bind in mode 0 and use the item_text_checkable row layout.
     */
    constructor(popupView: AttachListPopupView, list: List<String>) : super(list, layout.item_text_checkable) {
        mode = 0
        this.popupView = popupView
    }

    override fun bind(holder: ViewHolder, item: String, position: Int) {
        when (this.mode) {
            0 -> {
                val textView = holder.getView(id.tv_text) as TextView
                textView.setText(item)
                val checkView = holder.getViewOrNull<ImageView>(id.iv_check)
                // The cast is used only to reach resources, because attach rows never show a
                // check.
                val attachPopupView = this.popupView as AttachListPopupView
                XPopupUtils.setVisible(checkView, false)
                val textView2 = holder.getView(id.tv_text) as TextView
                textView2.setTextColor(attachPopupView.resources.getColor(color.xpopup_list_text_color))
                val linearLayout = holder.getView(id.item_text_config_layout_id) as LinearLayout
                // Rows in this mode get no explicit alignment.
                linearLayout.gravity = Gravity.NO_GRAVITY
            }
            1 -> {
                val textView3 = holder.getView(id.tv_text) as TextView
                textView3.setText(item)
                val checkView2 = holder.getViewOrNull<ImageView>(id.iv_check)
                // The layout's check image is always hidden, and selection is shown through the
                // separate checkview instead.
                val bottomListPopupView = this.popupView as BottomListPopupView
                if (checkView2 != null) {
                    checkView2.setVisibility(View.GONE)
                }
                val textView4 = holder.getView(id.tv_text) as TextView
                // Default colour, which the selected-position path below overwrites.
                textView4.setTextColor(bottomListPopupView.getResources().getColor(color.xpopup_list_text_color))
                // -1 means no selected position: the check view is hidden and the text centred.
                if (bottomListPopupView.checkedPosition != -1) {
                    if (holder.getViewOrNull<View>(id.checkview) != null) {
                        // Only the row at the selected position shows its check, tinted with the
                        // primary colour.
                        holder.getView<View>(id.checkview).setVisibility(if (position == bottomListPopupView.checkedPosition) View.VISIBLE else View.GONE)
                        (holder.getView(id.checkview) as CheckView).setColor(PrinterSettings.primaryColor)
                    }
                    val textView5 = holder.getView(id.tv_text) as TextView
                    // With checkedPosition 2, row 2 gets PrinterSettings.primaryColor, while rows
                    // 0, 1 and 3 get xpopup_list_text_color_select.
                    textView5.setTextColor(if (position == bottomListPopupView.checkedPosition) PrinterSettings.primaryColor else bottomListPopupView.getResources().getColor(color.xpopup_list_text_color_select))
                    val selectText = holder.getView(id.tv_text) as TextView
                    // Rows follow the reading direction.
                    selectText.setGravity(if (XPopupUtils.isLayoutRtl(bottomListPopupView.context)) Gravity.END else Gravity.START)
                } else {
                    // Hides the check on every row, so a reused holder cannot keep a check that
                    // was visible from an earlier bind.
                    if (holder.getViewOrNull<View>(id.checkview) != null) {
                        holder.getView<View>(id.checkview).setVisibility(View.GONE)
                    }
                    val selectText2 = holder.getView(id.tv_text) as TextView
                    selectText2.setGravity(Gravity.CENTER)
                }
            }
            else -> {
                val textView6 = holder.getView(id.tv_text) as TextView
                textView6.setText(item)
                val checkView3 = holder.getViewOrNull<ImageView>(id.iv_check)
                // Follows the same rules as mode 1 but reads CenterListPopupView, and the selected
                // case exits by returning early instead of using an else.
                val centerListPopupView = this.popupView as CenterListPopupView
                if (checkView3 != null) {
                    checkView3.setVisibility(View.GONE)
                }
                val textView7 = holder.getView(id.tv_text) as TextView
                textView7.setTextColor(centerListPopupView.getResources().getColor(color.xpopup_list_text_color))
                if (centerListPopupView.checkedPosition != -1) {
                    if (holder.getViewOrNull<View>(id.checkview) != null) {
                        holder.getView<View>(id.checkview).setVisibility(if (position == centerListPopupView.checkedPosition) View.VISIBLE else View.GONE)
                        (holder.getView(id.checkview) as CheckView).setColor(PrinterSettings.primaryColor)
                    }
                    val textView8 = holder.getView(id.tv_text) as TextView
                    textView8.setTextColor(if (position == centerListPopupView.checkedPosition) PrinterSettings.primaryColor else centerListPopupView.getResources().getColor(color.xpopup_list_text_color_select))
                    val selectText3 = holder.getView(id.tv_text) as TextView
                    selectText3.setGravity(if (XPopupUtils.isLayoutRtl(centerListPopupView.context)) Gravity.END else Gravity.START)
                    // Stops here so the no-selection handling below is skipped.
                    return
                }
                if (holder.getViewOrNull<View>(id.checkview) != null) {
                    holder.getView<View>(id.checkview).setVisibility(View.GONE)
                }
                val selectText4 = holder.getView(id.tv_text) as TextView
                // With checkedPosition -1, every row has its check hidden, keeps the default text
                // colour and is centred.
                selectText4.setGravity(Gravity.CENTER)
            }
        }
    }
}
