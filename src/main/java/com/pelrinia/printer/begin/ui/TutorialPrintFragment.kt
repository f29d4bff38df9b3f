/*
 * Shows up to four sample graphics in the print tutorial. onViewCreated observes PrintRequester's
 * graphic-images result and then requests it with argument 1. A successful, non-empty result is
 * cut to its first four records, and each record is wrapped as a CategoryPageBean and handed to
 * GraphicContentAdapter, which the layout binds. Tapping a sample launches GraphicPreviewActivity
 * through onForward.
 */
package com.pelrinia.printer.begin.ui

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTutorialPrintBinding
import com.pelrinia.printer.material.adapter.GraphicContentAdapter
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.retrofit.bean.response.GraphicImagesResponse
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.material.ui.GraphicPreviewActivity
import android.content.Intent

class TutorialPrintFragment : ViewBindingFragment<FragmentTutorialPrintBinding>() {
	
	lateinit var states: TutorialPrintStates
	lateinit var graphicContentAdapter: GraphicContentAdapter
	/**
	 * Created along with the fragment rather than taken from a ViewModel scope.
	 */
	val printRequester: PrintRequester = PrintRequester()
	
	/**
	 * Registered at construction, because launchers must be registered before the fragment is
	 * created.
	 */
	private val onForward = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult(),
		FragmentResultCallback(this, 0)
	)
	
	override fun initDataBinding() {
		mBinding?.run {
			vm = states
			click = TutorialPrintFragmentRef(this@TutorialPrintFragment)
			adapter = graphicContentAdapter
		}
	}
	
	override fun initViewModel() {
		states = getFragmentScopeViewModel(TutorialPrintStates::class.java)
		// requireContext needs the fragment to be attached, so the adapter is built here rather
		// than as a field; initDataBinding then reads it.
		graphicContentAdapter = GraphicContentAdapter(requireContext())
		// A sample opens in the graphic preview, whose print answers PRINT_SUCCESS (FragmentResultCallback kind 0).
		graphicContentAdapter.mOnItemClickListener = OnBindingItemClickListener { item, _ ->
			item as CategoryPageResponse.Data.CategoryPageBean
			// The cast holds because setData below only supplies CategoryPageBean items.
			onForward.launch(Intent(requireContext(), GraphicPreviewActivity::class.java).putExtra("TEMPLATE_ID", item.goodsId).putExtra("GRAPHIC_IMG", item.place))
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		printRequester.mGraphicImagesResult.observe(viewLifecycleOwner, FunctionObserver {
			// The cast is unchecked; a failed status or an empty record list leaves the adapter
			// unchanged.
			val result = it as DataResult<GraphicImagesResponse>
			if (result.responseStatus.isSuccess) {
				val data = result.result.data.records
				if (data.isNotEmpty()) {
					val list = mutableListOf<GraphicImagesResponse.Data>()
					// Example: 7 records show records 0 to 3, while 2 records show both.
					if (data.size >= 4) {
						list.add(data[0])
						list.add(data[1])
						list.add(data[2])
						list.add(data[3])
					} else {
						list.addAll(data)
					}
					// Shown as the material tab's graphics are: the image is the row's picture and the preview's.
					graphicContentAdapter.setData(list.map { CategoryPageResponse.Data.CategoryPageBean(1, "", it.imageUrl, 0, "", 0, it.imageUrl, 0, 0, 0, 0, "", "", 0, 0, 0, "", it.id, "", 0, it.imageUrl, 0.0, true) }.toMutableList())
				}
			}
		})
		// The request is made only after the observer above is attached.
		printRequester.getGraphicImages(1)
	}
	
	/**
	 * Holds no state; it is bound into the layout as vm.
	 */
	class TutorialPrintStates : ViewModel() {
	}
}
