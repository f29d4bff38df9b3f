/*
 * Binds one border item by loading the data's place string into ivBorder. A string ending in "svg"
 * goes through SvgUtil as a bitmap, and any other string goes through Glide. setData sets bit 0
 * and invalidateAll sets bit 1, and executeBindings clears both under the lock and reloads when
 * either is set.
 */
package com.pelrinia.printer.databinding


import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.SvgUtil


class ItemBorderBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemBorderBinding(component, root, 0, bindings[1] as ImageView) {

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds))

    private var flags: Long = -1L
    private val boundView0: ConstraintLayout

    init {
        ivBorder.tag = null
        boundView0 = bindings[0] as ConstraintLayout
        boundView0.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var f: Long
        synchronized(this) {
            f = flags
            flags = 0L
        }
        val data = mData
        var text: String? = null
        // With null data, text stays null, so nothing is loaded and ivBorder keeps whatever image
        // it already shows.
        if ((f and 3L) != 0L && data != null) text = data.place
        if ((f and 3L) != 0L) {
            val ivBorder = this.ivBorder
            if (text != null && text.isNotEmpty()) {
                // The suffix check is case-sensitive: "a.svg" goes to SvgUtil, while "a.SVG" or
                // "a.png" go to Glide.
                if (text.endsWith("svg")) {
                    SvgUtil.loadFromUrl(text) { ivBorder.setImageBitmap(it) }
                } else {
                    val app: MyApp = MyApp.instance
                    // The load is tied to the application object rather than the view, and the
                    // same drawable is shown while loading and on failure.
                    Glide.with(app).load(text).dontAnimate().placeholder(2131755023).error(2131755023).into(ivBorder)
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return flags != 0L }
    }

    override fun invalidateAll() {
        // This is an assignment, not an OR, so a pending data bit is dropped, but the 3L mask in
        // executeBindings still re-reads mData.
        synchronized(this) { flags = 2L }
        requestRebind()
    }

    /**
     * No observable is registered (the field count is 0), so a field change never marks anything
     * dirty.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun setData(data: CategoryPageResponse.Data.CategoryPageBean?) {
        this.mData = data
        synchronized(this) { flags = flags or 1L }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        // 14 is the same id passed to notifyPropertyChanged in setData; any other id is rejected
        // and returns false.
        if (14 == variableId) {
            setData(variable as CategoryPageResponse.Data.CategoryPageBean?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
