/*
 * Displays one category of stored document files and hands taps to a listener set from outside.
 * onViewCreated asks its PrintRequester for files of fileType. initDataBinding observes the
 * result, maps each record to a DocFileItem and feeds the adapter, setting hasFiles by whether the
 * result is empty or null. Clicks flow from the adapter to onItemClick and on to
 * itemClickListener, which may be null.
 */
package com.pelrinia.printer.document.ui

import android.os.Bundle
import android.view.View
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentDocumentTypeBinding
import com.pelrinia.printer.document.adapter.DocFileAdapter
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.util.bind.StateHolder

/**
 * Lists documents of one fileType and forwards item clicks to itemClickListener. The defaults
 * give the no-argument constructor that the system recreates it with.
 */
class DocumentTypeFragment(@JvmField val title: String = "", val fileType: Int = 0) :
    ViewBindingFragment<FragmentDocumentTypeBinding>() {

    /**
     * Owned by this fragment instance; its mDocFilesResult is observed in initDataBinding.
     */
    val printRequester = PrintRequester()

    lateinit var mStates: DocumentTypeState
    lateinit var mDocFileAdapter: DocFileAdapter
    var itemClickListener: OnBindingItemClickListener? = null

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(DocumentTypeState::class.java)
        mDocFileAdapter =
            DocFileAdapter(requireContext(), R.layout.item_doc_file).also {
                // The adapter calls onItemClick, which reads itemClickListener at tap time, so the
                // listener may be assigned after creation.
                it.setOnItemClickListener(this::onItemClick)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        printRequester.getDocFiles(fileType)
    }

    override fun initDataBinding() {
        mBinding?.apply {
            vm = mStates
            adapter = mDocFileAdapter
        }
        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; each
        // non-empty emission replaces the adapter data.
        printRequester.mDocFilesResult.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                mStates.hasFiles.set(true)
                val docFileItems = arrayListOf<DocFileItem>()
                for (docFileRoom in it) {
                    val docFileItem = DocFileItem(
                        docFileRoom.type,
                        docFileRoom.uri,
                        docFileRoom.name,
                        docFileRoom.createTimeMillis,
                        docFileRoom.size,
                        false
                    )
                    docFileItems.add(docFileItem)
                }
                mDocFileAdapter.setData(docFileItems)
            } else {
                // An empty or null result only clears hasFiles; setData is not called.
                mStates.hasFiles.set(false)
            }
        }
    }

    private fun onItemClick(data: Any, position: Int) {
        // Ignored when no listener is set.
        itemClickListener?.onItemClick(data, position)
    }

    class DocumentTypeState : StateHolder() {
        val hasFiles = State(false)
    }
}
