/*
 * Hosts a picture-editing screen where pictures sit as touchable image views inside a drag layout,
 * which can then be rendered for printing. On start it loads a path passed in the intent, or opens
 * the picture selector at once when no path is given. Selector results are posted to the layout,
 * either replacing every view or adding to them. The tool row and `replaceMode` are switched
 * together by `setToolsVisible`. The expand panel slides in on `onShowWindow` and slides out on
 * `onHideWindow` or `clearSelection`. Pressing back always shows a confirmation dialog rather than
 * closing the screen.
 */
package com.pelrinia.printer.print.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import app.diy.panel.ClickDispatcher
import app.diy.panel.ImageEditListener
import app.diy.panel.ListenerDelegate
import com.brabenia.common.util.CommonUtils
import com.brabenia.common.util.ViewAnimationListener
import com.kunminx.architecture.ui.state.State
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityPictureBinding
import com.pelrinia.printer.diy.view.TouchImageView
import com.pelrinia.printer.label.window.MultiActionRunnable
import com.pelrinia.printer.picture.util.PictureSelectorUtil
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.print.view.DragLayout
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterUtils.setViewEnabledWithAlpha
import com.pelrinia.printer.util.bind.StateHolder
import kotlin.jvm.internal.Ref

class PictureActivity : ViewBindingActivity<ActivityPictureBinding>(), ImageEditListener {
    lateinit var tvReplace: TextView
    lateinit var ivReplace: ImageView

    lateinit var tvRotate: TextView
    lateinit var ivRotate: ImageView

    lateinit var tvCrop: TextView
    lateinit var ivCrop: ImageView

    lateinit var tvFilter: TextView
    lateinit var ivFilter: ImageView

    lateinit var tvAdjust: TextView
    lateinit var ivAdjust: ImageView

    lateinit var ivPrint: ImageView

    lateinit var mClExpand: ConstraintLayout
    lateinit var clImgOperate: ConstraintLayout

    lateinit var previewFragment: PrintPreviewFragment

    /**
     * Observable states exposed to the layout through `vm`. `replaceMode` starts as true, but
     * `onCreate` sets it to false through `setToolsVisible(false)` before any picture is chosen.
     */
    class PictureStates: StateHolder() {
        @JvmField val showPlaceholder = State(false)

        val replaceMode = State(true)
    }

    val eventListener = PictureSelectionListener(this)

    lateinit var mDllPicture: DragLayout

    lateinit var mStates:PictureStates

    var callbackHolder: ListenerDelegate? = null

    /**
     * Stays true until the first picture result or the first cancel. Cancelling the selector while
     * it is still true closes the screen, so backing out of the first pick leaves the activity,
     * while later cancels keep it open.
     */
    var finishOnCancel = true
    var pictureUrl = ""
    /**
     * Keeps -1 when the intent has no template id extra.
     */
    var templateId = -1

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(PictureStates::class.java)
    }

    override fun initDataBinding() {
        //绑定view和vm
        mBinding.apply {
            vm = mStates
            click = PictureClickHandler(this@PictureActivity)
        }
    }

    fun showExitDialog() {
        PopupUtils.showCenterPopup(CommonPopupView(this).apply {
            popupContent = getString(R.string.exit_picture)
            contentGravity = Gravity.CENTER
            iCommonPopupView = MultiDelegate(this@PictureActivity)
        })
    }

    fun hideExpandLayout(){
        if (mClExpand.visibility == View.VISIBLE) {
            CommonUtils.toggleSlideAnimationWithTrigger(clImgOperate, mClExpand)
        }
    }

    override fun onShowWindow(height: Int) {
        Log.i("MyAppLog_PictureActivity", "onShowWindow")
        animateExpandLayout(height)
    }

    override fun onHideWindow() {
        Log.i("MyAppLog_PictureActivity",  "onHideWindow")
        hideExpandLayout()
    }

    override fun onFlipHorizontally() {

    }

    override fun onFlipVertically() {

    }

    override fun onRotateLeft() {

    }

    override fun onRotateRight() {

    }

    /**
     * One flag drives both the `replaceMode` state and the enabled look of all five tool icon and
     * label pairs. `ivPrint` is handled separately.
     */
    fun setToolsVisible(isReplace:Boolean){
        mStates.replaceMode.set(isReplace)

        setViewEnabledWithAlpha(ivReplace, isReplace)
        setViewEnabledWithAlpha(tvReplace, isReplace)

        setViewEnabledWithAlpha(ivRotate, isReplace)
        setViewEnabledWithAlpha(tvRotate, isReplace)

        setViewEnabledWithAlpha(ivCrop, isReplace)
        setViewEnabledWithAlpha(tvCrop, isReplace)

        setViewEnabledWithAlpha(ivFilter, isReplace)
        setViewEnabledWithAlpha(tvFilter, isReplace)

        setViewEnabledWithAlpha(ivAdjust, isReplace)
        setViewEnabledWithAlpha(tvAdjust, isReplace)
    }

    /**
     * Works as a toggle. A visible panel slides from offset 0 down to `height` and is flagged to
     * hide. A hidden panel is made visible first, so the slide can be seen, and moves from
     * `height` up to 0. For example, with a height of 300, an open panel travels 300 px down over
     * 200 ms. `clImgOperate` stops taking clicks while the animation runs.
     */
    fun animateExpandLayout(height: Int) {
        clImgOperate.isClickable = false
        val hide: Boolean
        val animation: Animation
        if (mClExpand.visibility == View.VISIBLE) {
            animation = TranslateAnimation(0f, 0f, 0f, height.toFloat())
            hide = true
        } else {
            mClExpand.visibility = View.VISIBLE
            animation = TranslateAnimation(0f, 0f, height.toFloat(), 0f)
            hide = false
        }

        animation.duration = 200

        animation.setAnimationListener(
            ViewAnimationListener(hide, mClExpand, clImgOperate, null, 1))

        mClExpand.startAnimation(animation)
    }

    /**
     * Does nothing when no view is selected. Otherwise it deselects the view, disables the tools
     * (which also sets `replaceMode` to false), and collapses the panel.
     */
    fun clearSelection(){
        if (mDllPicture.mSelectedView != null) {
            mDllPicture.mSelectedView?.isSelected = false
            mDllPicture.mSelectedView = null

            setToolsVisible(false)
            hideExpandLayout()
        }
    }

    fun selectImage(){
        // The mode is read before the selector opens, so a later change does not affect how the
        // result is applied. A null value counts as replace.
        val replace = mStates.replaceMode.get() ?: true
        PictureSelectorUtil.pictureImgSelector(
            this, 1, 1, { result ->
                finishOnCancel = false
                setViewEnabledWithAlpha(ivPrint, true)
                // In replace mode every existing view is removed before the result runnable is
                // queued. In add mode the placeholder is hidden instead. Posting runs the runnable
                // later on the UI thread, after the current work finishes.
                if(replace){
                    mDllPicture.removeAllViews()
                    mDllPicture.post(PictureResultRunnable(this, result, 0))
                } else {
                    mStates.showPlaceholder.set(false)
                    mDllPicture.post(PictureResultRunnable(this, result, 1))
                }
            }, {
                if (finishOnCancel) {
                    finish()
                }
                finishOnCancel = false
            },SelectMimeType.ofImage()) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with request code 1 are ignored here. For any other OK result, a "Rect" float
        // array is applied to the selected view. If either the selected view or the array is
        // missing, nothing changes.
        if (resultCode == RESULT_OK && requestCode != 1) {
            val rectF = data?.getFloatArrayExtra("Rect")
            if (mDllPicture.mSelectedView != null && rectF != null) {
                mDllPicture.mSelectedView?.setRectF(rectF)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mDllPicture = mBinding.dragLinear

        ivReplace = mBinding.ivReplace
        tvReplace = mBinding.tvReplace

        ivRotate = mBinding.ivRotate
        tvRotate = mBinding.tvRotate

        ivCrop = mBinding.ivCrop
        tvCrop = mBinding.tvCrop

        ivFilter = mBinding.ivFilter
        tvFilter = mBinding.tvFilter

        ivAdjust = mBinding.ivAdjust
        tvAdjust = mBinding.tvAdjust

        ivPrint = mBinding.ivPrint

        mClExpand = mBinding.expandLayout
        clImgOperate = mBinding.clImgOperate

        previewFragment = PrintPreviewFragmentFactory.create(
            supportFragmentManager, adapter = PrintBitmapCreator(this, 0)
        )

        // Tools start disabled until a view is selected.
        setToolsVisible(false)
        val path = intent.getStringExtra("PICTURE_PATH")
        // `pictureUrl` falls back to an empty string when the extra is absent.
        intent.getStringExtra("PICTURE_URL").apply {
            pictureUrl = this ?: ""
            templateId = intent.getIntExtra("PICTURE_TEMPLATE_ID", -1)
        }

        // A missing or empty path opens the selector right away. Otherwise the path is handed to a
        // runnable posted to the layout, so it runs after the current UI work.
        if (path == null || path.isEmpty()) {
            selectImage()
        } else {
            mDllPicture.post(MultiActionRunnable(2, this, path))
        }
        mDllPicture.setOnClickListener(ClickDispatcher(this, 20))

        // The callback is enabled from the start, so every back press goes to the exit dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitDialog()
            }
        })
    }

    companion object {
        const val INITIAL_CODE = 0

        @JvmStatic
        fun addImageViews(activity: PictureActivity, selectedPaths: List<LocalMedia>) {
            // holds the most recently added view for the delayed action below
            val lastTouchImageView = Ref.ObjectRef<TouchImageView>()
            for (i in 0 until selectedPaths.size) {
                lastTouchImageView.element = TouchImageView(activity).apply {
                    setOnEventListener(activity.eventListener)
                }
                activity.mDllPicture.addView(lastTouchImageView.element)
                lastTouchImageView.element.setImagePath(selectedPaths[i].realPath)
            }

            activity.mDllPicture.postDelayed(
                MultiActionRunnable(4, lastTouchImageView, activity),
                600
            )
        }
    }

}
