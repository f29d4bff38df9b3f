/*
 * Builds the tattoo home screen: a collapsing header with three shortcut entries above a tab strip
 * and a pager holding one TattooContentFragment per sticker category. onViewCreated wires the
 * pager and TabLayoutMediator, debounced clicks routed to onClick, and an insets listener that
 * sizes the app bar. It also observes categoryResult and fires the category request, whose result
 * reaches the view model through a TattooResultDispatcher. The categories list is shared state:
 * the observer refills it before rebuilding the adapter's fragments, and the mediator reads it by
 * position for tab titles, so both must stay the same length.
 */
package com.pelrinia.printer.tattoo.view.fragment

import app.binding.ViewBindingAdapters.setDebouncedClickListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayoutMediator
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.adapter.ViewPagerAdapter
import com.pelrinia.printer.begin.ui.FunctionObserver
import com.pelrinia.printer.databinding.FragmentTattooMainBinding
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.tattoo.view.activity.TattooEditActivity
import com.pelrinia.printer.tattoo.view.activity.TattooPaperTutorialD80Activity
import com.pelrinia.printer.tattoo.view.activity.TattooPaperTutorialN80Activity
import com.pelrinia.printer.tattoo.vm.TattooResultDispatcher
import com.pelrinia.printer.tattoo.vm.TattooViewModel
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.retrofit.PrintApiHolder
import app.network.observers.StickerCategoryObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import prefs.PrefsHolder
import math.MathUtils

class TattooMainFragment :
    ViewBindingFragment<FragmentTattooMainBinding>(),
    View.OnClickListener {

    lateinit var mViewPagerAdapter: ViewPagerAdapter
    lateinit var mTattooViewModel: TattooViewModel
    /**
     * Source of tab titles; it is only replaced as a whole, after a successful non-empty response.
     */
    val categories = ArrayList<StickerCategoryResponse.Data>()
    /**
     * Read once, on first access inside the insets callback, so the binding must exist by then;
     * later changes to clCollapsed.minimumHeight are not picked up.
     */
    val mDefaultMinHeight: Int by lazy { mBinding!!.clCollapsed.minimumHeight }

    /**
     * Receives the three debounced header clicks registered in onViewCreated.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_banner -> {
                // Models D80 and D80W get the D80 paper tutorial; every other model value gets the
                // N80 one, with the same extra in both branches.
                if (PrinterModelUtils.model == "D80" || PrinterModelUtils.model == "D80W") {
                    startActivity(Intent(requireContext(),TattooPaperTutorialD80Activity::class.java)
                        .apply {
                            putExtra(
                                "KEY_IS_PRINT_MAIN",
                                false
                            )
                        })
                }else{
                    startActivity(Intent(requireContext(),TattooPaperTutorialN80Activity::class.java)
                        .apply {
                            putExtra(
                                "KEY_IS_PRINT_MAIN",
                                false
                            )
                        })
                }
            }
            R.id.cl_edit -> {
                com.bumptech.glide.PrinterUtil.logEvent("nada_tattooedit_click_d80")
                startActivity(TattooEditActivity.createIntent(requireContext(), null, 18))
            }
            R.id.cl_cut -> {
                com.bumptech.glide.PrinterUtil.logEvent("nada_imgsplitting_click_d80")
                // The preference defaults to false, so the cutter starts with 0 until
                // USER_TATTOO_TUTORIAL is stored as true, and with 1 afterwards.
                if (PrefsHolder.mSp.getBoolean("USER_TATTOO_TUTORIAL",
                        false)){
                    com.bumptech.glide.FileBitmapFunctions.startImgCut(requireContext(), 1)
                }else{
                    com.bumptech.glide.FileBitmapFunctions.startImgCut(requireContext(), 0)

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mTattooViewModel = getFragmentScopeViewModel(TattooViewModel::class.java)
        mBinding?.apply {
            vTabIndicator.bindingTo(scrollListenerTabLayout, viewPager)
            viewPager.apply {
                // The adapter is set before the mediator attaches, because
                // TabLayoutMediator.attach throws if the pager has no adapter.
                mViewPagerAdapter = ViewPagerAdapter(requireActivity())
                adapter = mViewPagerAdapter
            }
            scrollListenerTabLayout.also { tabLayout ->
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = categories[position].categoryName // 设置Tab标题
                }.attach()
            }
        }

        setDebouncedClickListener(this, mBinding!!.ivBanner)
        setDebouncedClickListener(this, mBinding!!.clEdit)
        setDebouncedClickListener(this, mBinding!!.clCut)

        // Example: a minimum height of 200 px and a top system-bar inset of 63 px make the app bar
        // 263 px tall.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding!!.clCollapsed) { _, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            // 获取AppBarLayout
            val appBarLayout = mBinding!!.appBarLayout

            // 计算新的高度
            val newHeight = mDefaultMinHeight + statusBarHeight

            // 设置新的高度
            val layoutParams = appBarLayout.layoutParams
            layoutParams.height = newHeight

            // Assigning layoutParams back requests a new layout; changing the height field alone
            // would not.
            appBarLayout.layoutParams = layoutParams
            // The insets are returned unconsumed, so other views still receive them.
            insets
        }

        mBinding!!.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))

        mTattooViewModel.categoryResult.observe(viewLifecycleOwner, FunctionObserver(19) {
            it as DataResult<StickerCategoryResponse>
            // 获取数据
            // 更新ViewPager数据
            if (it.getResponseStatus().isSuccess) {
                val list = it.result.data
                // An empty list keeps the existing tabs and pages in place.
                if (list.isEmpty()) return@FunctionObserver
                // Refilled before the adapter is notified, because notifyDataSetChanged makes the
                // mediator rebuild tabs and read titles from this list by index.
                categories.run {
                    clear()
                    addAll(list)
                }
                mViewPagerAdapter.run {
                    // Every category gets a new fragment carrying its categoryId in its arguments,
                    // replacing the previous list of pages.
                    fragments = categories.map {list0 -> TattooContentFragment(list0.categoryId) }
                    notifyDataSetChanged()
                }
            }
        })

        // The dispatcher is built with 1 here, where the content fragment passes 0.
        PrintApiHolder.printApi
            .getStickerCategory(
                CategoryRequest(
                    187,
                    1
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StickerCategoryObserver(TattooResultDispatcher(mTattooViewModel, 1)))
    }
}
