/*
 * Routes View clicks for many unrelated screens through one listener: the integer kind picks a
 * branch, and target and extra are cast to the types that branch expects, so a mismatched pair
 * throws ClassCastException when the view is clicked. Branches clear the NoteLayout selection and
 * close an expand panel, pass recycler item clicks to adapter listeners after checking the
 * position, move a filter selection, run an action and then dismiss a snackbar or popup, check
 * tattoo size input, or convert banner pager positions. Any kind outside 0 through 13 falls into
 * the banner branch.
 */
package app.diy.panel

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.brabenia.common.util.CommonUtils
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.base.adapter.ItemClickedAdapter
import com.pelrinia.printer.databinding.IncludeSizeSettingBinding
import com.pelrinia.printer.diy.adapter.LabelRecord2Adapter
import com.pelrinia.printer.diy.adapter.LabelRecordAdapter
import com.pelrinia.printer.diy.ui.PrintMainLabelActionListener
import com.pelrinia.printer.diy.view.ExpandLayout
import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.ExpandAnimator
import androidx.databinding.ViewDataBinding
import com.pelrinia.printer.label.adapter.LabelOperateAdapter
import com.pelrinia.printer.label.ui.LabelRecordClickHandler
import com.pelrinia.printer.label.window.LabelEditPopupView
import com.pelrinia.printer.print.adapter.FilterAdapter
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean
import com.pelrinia.printer.tattoo.view.popwin.TattooEditSizeSettingPopWin
import math.MathUtils

/**
 * Shared click listener; [kind] selects which handler runs with [target] and [extra].
 */
class TargetExtraClickDispatcher(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 clears the selection in the element's NoteLayout parent and closes the
                // panel. If the element or parent is missing, or the parent is not a NoteLayout,
                // it only logs, and the panel stays open.
                val panel = target as GridPanel
                val holder = extra as ExpandLayout
                val element = panel.element
                if (element == null) {
                    Log.e("MyAppLog_GridPanel", "Element or parent is null")
                } else {
                    val parent = element.parent
                    if (parent == null) {
                        Log.e("MyAppLog_GridPanel", "Element or parent is null")
                    } else {
                        if (parent is NoteLayout) {
                            parent.selectedElement = null
                            holder.closePanel(true)
                        } else {
                            Log.e(
                                "MyAppLog_GridPanel",
                                "Parent is not NoteLayout: ${parent::class.java.simpleName}"
                            )
                        }
                    }
                }
            }

            1 -> {
                val panel = target as ImagePanel
                val holder = extra as ExpandLayout
                // Unlike kind 0, this branch needs the element to be present and its parent to be
                // a NoteLayout, or the !! or the cast throws. The sub-panel is reset before the
                // panel closes.
                val element = panel.element!!
                val parent = element.parent as NoteLayout
                parent.selectedElement = null
                panel.resetSubPanel(holder)
                holder.closePanel(true)
            }

            2 -> {
                // Kind 2 needs no panel element; it clears the selection through the animator's
                // noteLayout.
                val anim = target as ExpandAnimator
                val holder = extra as ExpandLayout
                // A null noteLayout skips the deselect, but the panel still closes.
                anim.noteLayout?.selectedElement = null
                holder.closePanel(true)
            }

            3 -> {
                val holder = target as BaseDataBindingAdapter.BaseBindingViewHolder
                val adapter = extra as LabelOperateAdapter
                val position: Int = holder.getAbsoluteAdapterPosition()
                // The click goes on only when there is a listener, a non-negative position and a
                // non-empty list. getAbsoluteAdapterPosition returns -1 (RecyclerView.NO_POSITION)
                // while the holder has no adapter position.
                if (adapter.mOnItemClickListener != null && position >= 0 && adapter.dataList.size > 0) {
                    adapter.mOnItemClickListener
                        ?.onItemClick(adapter.dataList[position], position)
                }
            }

            4 -> {
                val adapter = target as FilterAdapter
                // The old index is kept so both rows are redrawn. For example, moving from 2 to 5
                // calls notifyItemChanged(2), then notifyItemChanged(5), then reports the type of
                // filters[5].
                val previous = adapter.selectedIndex
                adapter.selectedIndex = (extra as FilterAdapter.FilterHolder).bindingAdapterPosition
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(adapter.selectedIndex)
                adapter.onFilterSelected(adapter.filters[adapter.selectedIndex].type)
            }

            5 -> {
                (extra as View.OnClickListener).onClick(v)
                (target as Snackbar).dismiss()
            }

            6 -> {
                val adapter = target as MultiItemTypeAdapter<*>
                val holder = extra as ViewHolder
                // Without a listener the click is dropped. v must be non-null here, because it is
                // passed with !!.
                if (adapter.mOnItemClickListener != null) {
                    // The position passed on is shifted down by the number of header views. For
                    // example, adapter position 5 with 2 headers gives 3.
                    val position: Int = holder.getAdapterPosition() - adapter.headersCount
                    (adapter.mOnItemClickListener)!!.onItemClick(v!!, holder, position)
                }
            }

            7 -> {
                val holder = target as BaseDataBindingAdapter.BaseBindingViewHolder
                val adapter = extra as BaseDataBindingAdapter<Any?, ViewDataBinding?>
                // Kind 7 leaves the position checks and listener lookup to
                // BaseDataBindingAdapter.dispatchItemClick.
                BaseDataBindingAdapter.dispatchItemClick(holder, adapter)
            }

            8 -> {
                val holder = target as RecyclerView.ViewHolder
                val adapter = extra as ItemClickedAdapter<*>
                val position: Int = holder.getAbsoluteAdapterPosition()
                // -1 is RecyclerView.NO_POSITION, so clicks that arrive while the holder has no
                // adapter position are ignored.
                if (position != -1) {
                    adapter.clickListener?.invoke(v!!, position)
                }
            }

            9 -> {
                val holder = target as BaseDataBindingAdapter.BaseBindingViewHolder
                val adapter = extra as LabelRecord2Adapter
                val position: Int = holder.getAbsoluteAdapterPosition()
                // In select mode a click flips the row's isSelect flag, redraws that row and tells
                // moreListener, which must be a LabelRecordClickHandler. Outside select mode the
                // click goes through the same checks as kind 3.
                if (adapter.selectMode) {
                    if (position < 0) return
                    val bean = adapter.dataList[holder.getAbsoluteAdapterPosition()] as CategoryPageBean
                    bean.isSelect = !bean.isSelect
                    adapter.notifyItemChanged(holder.getAbsoluteAdapterPosition())
                    adapter.moreListener?.let { (it as LabelRecordClickHandler).labelSelectClick() }
                } else {
                    if (adapter.mOnItemClickListener != null && position >= 0 && adapter.dataList.size > 0) {
                        adapter.mOnItemClickListener
                            ?.onItemClick(adapter.dataList[position], position)
                    }
                }
            }

            10 -> {
                val adapter = target as LabelRecord2Adapter
                val item = extra as CategoryPageBean
                // Kinds 10 and 11 both hand the item to editLabel through moreListener, cast to a
                // different listener type for each adapter. A null moreListener ignores the click.
                adapter.moreListener?.let { (it as LabelRecordClickHandler).editLabel(item) }
            }

            11 -> {
                val adapter = target as LabelRecordAdapter
                val item = extra as CategoryPageBean
                adapter.moreListener?.let { (it as PrintMainLabelActionListener).editLabel(item) }
            }

            12 -> {
                val popup = target as LabelEditPopupView
                val item = extra as CategoryPageBean
                // The popup is dismissed after the edit callback, and also when
                // iLabelEditPopupView is null.
                popup.iLabelEditPopupView?.editLabel(item)
                popup.dismiss()
            }

            13 -> {
                val sizeSetting = target as IncludeSizeSettingBinding
                val popWin = extra as TattooEditSizeSettingPopWin
                // First check: if either text field is empty, the message is the tattoo_size_check
                // string.
                val hint = if (sizeSetting.etWidthValue.text.toString().isEmpty() ||
                    sizeSetting.etHeightValue.text.toString().isEmpty()
                ) popWin.context.getString(R.string.tattoo_size_check) else ""
                // Values are range-checked only when both fields are filled. widthValue and
                // heightValue must each lie between minWidth*ratio and maxWidth*ratio, bounds
                // included. For example, with minWidth 10, maxWidth 100 and ratio 2, the range is
                // 20 to 200, so a height of 250 gives the message.
                val size = if (hint.isNotEmpty()) {
                    hint
                } else if (popWin.widthValue < popWin.minWidth * popWin.ratio || popWin.widthValue > popWin.maxWidth * popWin.ratio ||
                    popWin.heightValue < popWin.minWidth * popWin.ratio || popWin.heightValue > popWin.maxWidth * popWin.ratio
                ) popWin.context.getString(R.string.tattoo_size_check) else ""
                // A non-empty message is shown on the shared CommonUtils toast by setting its text
                // view, and the popup stays open. An empty message means the input passed, so the
                // size goes to resultCallback and the popup is dismissed.
                if (size.isNotEmpty()) {
                    if (size.isNotEmpty()) {
                        CommonUtils.textView.text = size
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                } else {
                    popWin.resultCallback?.invoke(popWin.widthValue, popWin.heightValue)
                    popWin.dismiss()
                }
            }

            else -> {
                // Every kind not matched above is handled as a banner page click.
                val banner = target as BaseBannerAdapter<*>
                val holder = extra as BaseViewHolder<*>
                val viewPagerPosition: Int = holder.getAdapterPosition()
                // Clicks are ignored when mPageClickListener is null or the holder position is -1.
                if (banner.mPageClickListener != null && viewPagerPosition != -1) {
                    // The pager position is converted through MathUtils.toRealPosition with
                    // banner.getListSize(). The listener receives both the converted and the raw position.
                    val realPosition: Int = MathUtils.toRealPosition(
                        viewPagerPosition,
                        banner.getListSize()
                    )
                    banner.mPageClickListener!!.onPageClick(v, realPosition, viewPagerPosition)
                }
            }
        }
    }
}
