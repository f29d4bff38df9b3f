/*
 * Shows one category's tattoo images in a list and opens a preview for a tapped image. On view
 * creation it observes the view model's categoryPageResult, then requests page pageNum of
 * categoryId on an IO thread. The response is handed, on the main thread, to a
 * CategoryPageObserver wrapping a TattooResultDispatcher for that same view model. A successful,
 * non-empty list replaces the adapter's categoryPages wholesale. A tap reads place and goodsId
 * from that list and either starts TattooMaterialPreviewActivity or shows a short toast.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.ui.FunctionObserver
import com.pelrinia.printer.databinding.FragmentTattooContentBinding
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.tattoo.view.activity.TattooMaterialPreviewActivity
import com.pelrinia.printer.tattoo.view.adapter.TattooCategoryContentAdapter
import com.pelrinia.printer.tattoo.vm.TattooResultDispatcher
import com.pelrinia.printer.tattoo.vm.TattooViewModel
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.retrofit.PrintApiHolder
import app.network.observers.CategoryPageObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * categoryId goes unchanged into every page request this fragment makes; it is kept in the
 * arguments, so a fragment the system recreates through the no-argument constructor keeps it.
 */
class TattooContentFragment constructor(categoryId: Int = 0) :
    ViewBindingFragment<FragmentTattooContentBinding>() {

    /**
     * Runs on every construction, including the system's no-argument recreation, which stores the
     * default 0 here.
     */
    init {
        arguments = Bundle().apply { putInt("category_id", categoryId) }
    }

    /**
     * Read from the arguments on every access rather than cached, so it follows whatever bundle
     * the fragment holds; requireArguments throws if there is none.
     */
    val categoryId: Int
        get() = requireArguments().getInt("category_id")

    lateinit var mTattooViewModel: TattooViewModel
    lateinit var mTattooCategoryContentAdapter: TattooCategoryContentAdapter
    /**
     * Every request this fragment makes asks for page 1, since nothing changes this value.
     */
    val pageNum = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTattooViewModel = getFragmentScopeViewModel(TattooViewModel::class.java)
        mTattooCategoryContentAdapter = TattooCategoryContentAdapter()

        //加载分类周期多图
        mTattooViewModel.categoryPageResult.observe(viewLifecycleOwner, FunctionObserver(18) {
            it as DataResult<CategoryPageResponse>
            // An unsuccessful or empty result leaves the list already on screen unchanged.
            if (it.getResponseStatus().isSuccess) {
                val list = it.result.data.list
                if (list.isNotEmpty()) {
                    // The lambda reads the field when a result arrives, so it updates whichever
                    // adapter the field holds at that moment.
                    mTattooCategoryContentAdapter.categoryPages =
                        list
                    mTattooCategoryContentAdapter.notifyDataSetChanged()
                }

            }
        })

        // Work runs on Schedulers.io and results are delivered on the main thread, so the
        // dispatcher and the view model it feeds are reached from the main thread.
        PrintApiHolder.printApi
            .getStickerImages(CategoryPageRequest(pageNum, categoryId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CategoryPageObserver(TattooResultDispatcher(mTattooViewModel, 0)))

        mTattooCategoryContentAdapter = TattooCategoryContentAdapter()
        ViewUtils.setupRecyclerView(
            mBinding!!.rvTattooContent,
            requireContext(),
            mTattooCategoryContentAdapter,
            2
        )
        // Only the position i is used; if categoryPages is still null, place is null and the toast
        // branch runs, and a missing goodsId is sent as -1.
        mTattooCategoryContentAdapter.externalClickListener = { _, i ->
            val place: String? = mTattooCategoryContentAdapter.categoryPages?.get(i)?.place
            val goodsId: Int? = mTattooCategoryContentAdapter.categoryPages?.get(i)?.goodsId
            if (!place.isNullOrEmpty()) {
                com.bumptech.glide.PrinterUtil.logEvent("nada_tattoographic2_click_d80")
                startActivity(
                    Intent(requireContext(), TattooMaterialPreviewActivity::class.java)
                        .putExtra(
                            "args_url",
                            place
                        )
                        .putExtra(
                            "args_template_id",
                            goodsId ?: -1
                        )
                )
            }else{
                // The fallback message is shown through the shared CommonUtils toast and text view
                // rather than a new Toast.
                getString(R.string.wrong_url_path).run {
                    if (isNullOrEmpty()) return@run
                    CommonUtils.textView.text = this
                    CommonUtils.toast.duration = Toast.LENGTH_SHORT
                    CommonUtils.toast.show()
                }

            }
        }

    }
}
