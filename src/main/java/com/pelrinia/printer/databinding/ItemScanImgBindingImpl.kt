package com.pelrinia.printer.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.pelrinia.printer.MyApp
import com.pelrinia.printer.scan.bean.ScanFileItem


/**
 * Binding for a scanned-image item, showing path, name and createTime of a ScanFileItem. Slots 4
 * and 5 (card and check box) come from sViewsWithIds and get no bindings here.
 */
class ItemScanImgBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemScanImgBinding(
    component,
    root,
    0,
    bindings[5] as CheckBox,
    bindings[4] as CardView,
    bindings[1] as ImageView,
    bindings[3] as TextView,
    bindings[2] as TextView,
) {

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds))

    /**
     * Bit 0 is data, bit 1 is the initial bind. The value starts at -1 until invalidateAll sets 2.
     */
    private var flags: Long = -1L
    private val boundView0: ConstraintLayout

    init {
        ivPreview.tag = null
        boundView0 = bindings[0] as ConstraintLayout
        boundView0.tag = null
        tvDate.tag = null
        tvGroup.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var f: Long
        synchronized(this) {
            f = flags
            flags = 0L
        }
        val d = mData
        var name: String? = null
        var path: String? = null
        var createTime: String? = null
        // All three fields are read only when data changed or a full rebind is due. Null data
        // leaves them all null.
        if ((f and 3L) != 0L && d != null) {
            name = d.name
            path = d.path
            createTime = d.createTime
        }
        if ((f and 3L) != 0L) {
            val i = this.ivPreview
            // The preview loads only for a non-empty path. Otherwise ivPreview keeps whatever
            // image it had.
            if (path != null && path.isNotEmpty()) {
                val app: MyApp = MyApp.instance
                val request = com.bumptech.glide.Glide.with(app).load(path)
                request.dontAnimate().placeholder(2131755023).error(2131755023).into(i)
            }
            // Both texts are set on every pass, so null data shows them empty.
            TextViewBindingAdapter.setText(tvDate, createTime)
            TextViewBindingAdapter.setText(tvGroup, name)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return flags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { flags = 2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    /**
     * Marks bit 0. 14 is also the only id setVariable accepts.
     */
    override fun setData(data: ScanFileItem?) {
        this.mData = data
        synchronized(this) { flags = flags or 1L }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (14 == variableId) {
            setData(variable as ScanFileItem?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(2131362216, 4)
            sViewsWithIds.put(2131362043, 5)
        }
    }
}
