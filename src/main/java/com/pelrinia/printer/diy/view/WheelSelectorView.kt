/*
 * A vertical RecyclerView that works as a picker wheel: one item sits at a fixed centre offset,
 * and its adapter position is the selection. handleGlobalLayout measures the first child, pads the
 * list so both ends can reach the centre, then applies any selection requested earlier. While
 * scrolling, each child gets a closeness factor passed to WheelSelectorAdapter.applyScrollEffect.
 * When scrolling stops, the centred child is snapped into place and becomes selectedPosition.
 * Public scrollBy is disabled, so the class moves itself with super.scrollBy and smoothScrollBy.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class WheelSelectorView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {

    /**
     * Height of one item in px, 0 until a child is measured; selection offsets are multiples of
     * it.
     */
    private var itemHeight = 0f
    var selectedPosition = 0
        private set
    /**
     * Selection requested before ready is true; handleGlobalLayout scrolls to it.
     */
    private var targetPosition = 0
    /**
     * Index among the current children, not an adapter position; it stays -1 until a child first
     * gets a factor above 0.5.
     */
    private var centeredIndex = -1
    /**
     * Top offset a child must have to be centred: (view height minus itemHeight) / 2.
     */
    private var centerY = 0
    private var spacingDecoration: ItemSpacingDecoration? = null
    private var layoutListener: WheelLayoutListener? = null
    /**
     * Set once the decoration is in place and any pending target has been applied; until then
     * non-smooth selections are only stored.
     */
    private var ready: Boolean = false

    public override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        // Only selectedPosition comes back from SavedState; targetPosition takes the same value, so
        // handleGlobalLayout keeps the restored selection.
        selectedPosition = ss.selectedPosition
        targetPosition = ss.selectedPosition
    }

    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState!!)
        ss.selectedPosition = selectedPosition
        return ss
    }

    // 首次布局时测量条目高度并添加居中用的间距；之后把尚未生效的目标位置滚动到位
    fun handleGlobalLayout() {
        if (childCount > 0) {
            // The first pass only adds the decoration, and addItemDecoration requests another
            // layout; the later pass applies the target and unregisters the listener.
            if (spacingDecoration == null) {
                itemHeight = (getChildAt(0).height * 1f)
                // A view height of 500 and a child height of 100 give itemHeight 100 and centerY
                // 200, so 200 px are padded above the first item and 200 px below the last.
                centerY = ((height - itemHeight) / 2).toInt()
                spacingDecoration = ItemSpacingDecoration(centerY, itemHeight)
                addItemDecoration(spacingDecoration!!)
            } else {
                if (targetPosition.compareTo(selectedPosition) != 0) {
                    // Going from selected 0 to target 3 with itemHeight 100 scrolls 300 px;
                    // super.scrollBy is used because this class's scrollBy only logs.
                    val dy = ((targetPosition - selectedPosition) * itemHeight).toInt()
                    selectedPosition = targetPosition
                    super.scrollBy(0, dy)
                }
                ready = true
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                layoutListener = null
            }
        }
    }

    /**
     * Ignores a missing adapter, out-of-range positions and the current position. A smooth scroll
     * leaves selectedPosition alone; it is set when scrolling goes idle with a child exactly
     * centred.
     */
    fun selectPosition(position: Int, smooth: Boolean) {
        if (adapter == null) {
            return
        }
        if ((position < 0) || position >= adapter!!.itemCount) {
            return
        }
        if (selectedPosition.compareTo(position) == 0) {
            return
        }
        val dy = ((position - selectedPosition) * itemHeight).toInt()
        if (smooth) {
            smoothScrollBy(0, dy)
        } else if (ready) {
            super.scrollBy(0, dy)
            selectedPosition = position
        } else {
            targetPosition = position
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (layoutListener != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    fun setOnSelectedChangeListener(listener: ViewMarker) {
    }

    /**
     * The factor is 1 when a child's top is exactly at centerY and drops linearly to 0 one
     * itemHeight away. With itemHeight 100 and centerY 200, top 230 gives 0.7, while top 250 gives
     * 0.5, which does not make it centeredIndex. Non-positive values reach the adapter as 0, so it
     * only sees 0 to 1.
     */
    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val childCount = childCount;
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // Measures itemHeight here too when a scroll arrives before handleGlobalLayout has set
            // it.
            if (itemHeight.compareTo(0f) == 0) {
                itemHeight = (view.height * 1f);
            }
            val factor = (itemHeight - abs(centerY - view.top)) / itemHeight
            if (!(factor > 0)) {
                if (adapter is WheelSelectorAdapter<*>) {
                    val wheelSelectorAdapter = adapter as WheelSelectorAdapter<ViewHolder>
                    wheelSelectorAdapter.applyScrollEffect(getChildViewHolder(view)!!, 0f)
                }
            } else {
                if (factor > 0.5f) {
                    centeredIndex = i;
                }
                if (adapter is WheelSelectorAdapter<*>) {
                    val wheelSelectorAdapter = adapter as WheelSelectorAdapter<ViewHolder>
                    wheelSelectorAdapter.applyScrollEffect(getChildViewHolder(view)!!, factor);
                }
            }
        }
    }

    public override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // With centerY 200 and itemHeight 100, a centred child whose top is 170 is scrolled by
            // -30 down to 200. A top below 150 instead scrolls by top - 200 + 100, which moves the
            // next item into the centre.
            val view = getChildAt(centeredIndex)
            if (view.top.compareTo(centerY) != 0) {
                if (view.top < centerY - itemHeight / 2) {
                    smoothScrollBy(0, (view.top - centerY + itemHeight).toInt(), OvershootInterpolator())
                } else {
                    smoothScrollBy(0, (view.top - centerY), OvershootInterpolator())
                }
            } else {
                // The selection is only updated once the centred child's top sits exactly at
                // centerY.
                val adapterPosition = getChildAdapterPosition(view)
                if (adapterPosition != selectedPosition) {
                    selectedPosition = adapterPosition
                }
            }
        }
    }

    /**
     * External pixel scrolls are only logged; internal moves call super.scrollBy to bypass this
     * override.
     */
    override fun scrollBy(x: Int, y: Int) {
        Log.w("WheelSelectorView", "WheelSelectorView不支持滚动指定距离");
    }

    /**
     * Both position scrolls go through selectPosition, so they share its range checks and its
     * deferral before ready.
     */
    override fun scrollToPosition(position: Int) {
        selectPosition(position, false)
    }

    override fun smoothScrollToPosition(position: Int) {
        selectPosition(position, true)
    }

    abstract class WheelSelectorAdapter<HV : ViewHolder?> :
        RecyclerView.Adapter<HV>() {
        /**
         * yFraction is the child's closeness to the centre, from 0 one item away or farther to 1
         * exactly centred.
         */
        abstract fun applyScrollEffect(holder: RecyclerView.ViewHolder, yFraction: Float)
    }

    abstract class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * writeToParcel writes the superclass state and then selectedPosition, and SavedStateCreator
     * reads them back in that order.
     */
    class SavedState : BaseSavedState {
        var selectedPosition = 0

        constructor(superState: Parcelable) : super(superState)
        constructor(parcel: Parcel) : super(parcel)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedPosition)
        }

        companion object {
            @JvmField
            val CREATOR = SavedStateCreator()
        }
    }

    init {
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        // Registers the layout listener that handleGlobalLayout later removes;
        // onDetachedFromWindow removes it if that never happened.
        layoutListener = WheelLayoutListener(this)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
}
