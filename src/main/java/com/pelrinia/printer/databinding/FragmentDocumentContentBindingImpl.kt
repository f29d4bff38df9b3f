/*
 * Shows a bitmap held in the vm's LiveData in a PhotoView. setVm sets bit 0x2 and a LiveData
 * change sets bit 0x1. executeBindings then re-reads bitmapData, moves the LiveData observation to
 * it on slot 0, sets the image and posts a ViewPostRunnable built with the PhotoView and 5.
 */
package com.pelrinia.printer.databinding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import runnable.ViewPostRunnable
import com.luck.picture.lib.photoview.PhotoView
import com.pelrinia.printer.document.ui.DocumentContentFragment

class FragmentDocumentContentBindingImpl : FragmentDocumentContentBinding {

    override fun setVm(@Nullable vm: DocumentContentFragment.DocumentContentStates?) {
        mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    companion object {

        /**
         * No included layouts and no id lookups exist, so mapBindings maps only the two tagged
         * views, slots 0 and 1.
         */
        private val sIncludes : ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds : SparseIntArray? = null
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds))

    /**
     * One observed local field, slot 0, used for bitmapData.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?> ) : super(bindingComponent, root, 1     ) {

        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as PhotoView
        mboundView1.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x4 is the full-rebind bit. It is inside the 0x7 mask, so every step runs.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmBitmap(localFieldObj as MutableLiveData<Bitmap>, fieldId)
            }
        }
        return false
    }

    private fun onChangeVmBitmap(vmBitmap: MutableLiveData<Bitmap>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }
        }
        return false
    }

    /**
     * 45 matches the id setVm passes to notifyPropertyChanged. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            45 -> {
                setVm(variable as DocumentContentFragment.DocumentContentStates?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var vmBitmapGet: Bitmap? = null
        var vmBitmap: MutableLiveData<Bitmap?>? = null

        val mVm = this.mVm

        // 0x7 is the bitmap, vm and full bits, so any flag re-reads the LiveData. With a null vm
        // the registration is dropped and a null bitmap is set.
        if ((dirtyFlags and 0x7) != 0L) {

            if (mVm != null) {
                vmBitmap = mVm.bitmapData
            }
            updateLiveDataRegistration(0, vmBitmap)

            if (vmBitmap != null) {
                vmBitmapGet = vmBitmap.value
            }
        }
        if ((dirtyFlags and 0x7) != 0L) {
            this.mboundView1.setImageBitmap(vmBitmapGet)
            // The runnable is posted after setImageBitmap on every pass, so it runs once the new
            // image is in place.
            this.mboundView1.post(ViewPostRunnable(this.mboundView1, 5))
        }
    }

    private val mboundView0: ConstraintLayout
    private val mboundView1: PhotoView

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x4.
     */
    private var mDirtyFlags: Long = -0x1L
}
