package com.pelrinia.printer.document.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentDocumentContentBinding
import com.pelrinia.printer.util.bind.StateHolder

class DocumentContentFragment(val bitmap: Bitmap? = null) : ViewBindingFragment<FragmentDocumentContentBinding>() {

    class DocumentContentStates : StateHolder() {
        @JvmField
        val bitmapData: MutableLiveData<Bitmap?> = MutableLiveData(null)
    }

    /**
     * initViewModel must assign this before initDataBinding or onViewCreated reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mStates: DocumentContentStates

    override fun initDataBinding() {
        mBinding?.vm = mStates
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(DocumentContentStates::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every view creation, so a recreated view shows the bitmap again; a fragment the
        // system recreates has none and keeps the page its view model holds.
        bitmap?.let { mStates.bitmapData.value = it }
    }
}
