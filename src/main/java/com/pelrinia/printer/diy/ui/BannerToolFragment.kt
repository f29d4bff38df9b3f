/*
 * Builds the banner print tool: a fragment-scoped BannerToolStates is bound to the layout together
 * with a click proxy and a text watcher, and a child print preview fragment is created with an
 * adapter that calls back into this fragment. When printing, onCreatePrintBitmap renders the
 * preview layout into a bitmap and turns it a quarter turn. initViewModel must assign states
 * before initDataBinding, applyModeStates or onViewCreated read it, because reading an unassigned
 * lateinit property throws.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.diy.view.BannerView
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.brabenia.common.manager.KeyboardManager
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentBannerToolBinding
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.util.PrinterUtils
import com.pelrinia.printer.util.bind.StateHolder
import org.opencv.algorithm.OpenCVUtils

class BannerToolFragment : ViewBindingFragment<FragmentBannerToolBinding>() {

    lateinit var states: BannerToolStates
    lateinit var previewFragment: PrintPreviewFragment

    /**
     * Swaps the two arrow buttons' icon, colour and background between two looks and sets enabled
     * to the opposite of isActive. The true branch writes the same values that BannerToolStates
     * starts with.
     */
    fun applyModeStates(isActive: Boolean) {
        if (isActive) {

            states.leftIcon.set(R.mipmap.icon_left_arrow_undone)
            states.leftColor.set(R.color.white_ff)
            states.leftBackground.set(R.color.gray_f2)

            states.rightIcon.set(R.mipmap.icon_right_arrow_checked)
            states.rightBackground.set(R.color.black_33)
            states.rightTint.set(R.color.gray_66)

            states.enabled.set(false)
        } else {

            states.leftIcon.set(R.mipmap.icon_left_arrow_checked)
            states.leftColor.set(R.color.black_33)
            states.leftBackground.set(R.color.gray_66)

            states.rightIcon.set(R.mipmap.icon_right_arrow_unchecked)
            states.rightBackground.set(R.color.white_ff)
            states.rightTint.set(R.color.gray_f2)

            states.enabled.set(true)
        }
    }

    public override fun initDataBinding() {
        mBinding?.apply {
            vm = states
            click = BannerToolClickProxy(this@BannerToolFragment)
            editTextWatcher = BannerToolTextWatcher(this@BannerToolFragment)
        }
    }

    public override fun initViewModel() {
        states = getFragmentScopeViewModel(BannerToolStates::class.java)
    }

    class BannerToolStates : StateHolder() {
        val text = State("")
        val hint = State("")
        val counter = State("0/100")
        val leftIcon = State(R.mipmap.icon_left_arrow_undone)
        val leftColor = State(R.color.white_ff)
        val leftBackground = State(R.color.gray_f2)

        val rightIcon = State(R.mipmap.icon_right_arrow_checked)
        val rightBackground = State(R.color.black_33)
        val rightTint = State(R.color.gray_66)

        init {
            State(100f)
        }

        val enabled = State(false)
        val items = State<List<BannerView>>(arrayListOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        states.toolbarTitle.set(getString(R.string.banner_word))
        mBinding?.also {
            KeyboardManager.showSoftInput(it.etBanner, false)
        }
        // The preview fragment is created in DOC mode, and its adapter is handed this fragment so
        // that it can reach onCreatePrintBitmap.
        previewFragment = PrintPreviewFragmentFactory.create(
            childFragmentManager, defaultPrintMode = PrintMode.DOC, adapter = FragmentPrintBitmapAdapter(this, 0)
        )

        // 返回键事件
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Registered with viewLifecycleOwner, so the callback is removed when the view is
            // destroyed and a back press only pops the navigation stack while this view exists.
            override fun handleOnBackPressed() {
                nav().popBackStack()
            }
        })
    }

    /**
     * Captures linPreview at a size equal to its width scaled by printWidth / height. For example,
     * an 800x200 view with printWidth 384 gives (800f * 384 / 200).toInt() = 1536. The bitmap is
     * then rotated with rotate90 and returned as a single-item list.
     */
    fun onCreatePrintBitmap(printWidth: Int): List<Bitmap?> {
        // The !! throws if the binding is already gone. If the view has not been laid out yet, the
        // float division is 0/0 = NaN, which toInt turns into 0.
        val linPreview = mBinding!!.linPreview
        val width = linPreview.width
        val height = linPreview.height
        val screenBitmap = PrinterUtils.captureViewBitmap(linPreview, (width.toFloat() * printWidth / height).toInt())
        val bmp = OpenCVUtils.rotate90(screenBitmap)
        return mutableListOf(bmp)
    }
}
