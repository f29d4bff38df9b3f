/*
 * Lets the user lay several images out on an area shaped like the current paper, then move,
 * rotate, flip, resize, crop, filter and adjust each one before printing or saving. The view
 * model's `elements` array holds one nullable slot per image, and `vEdit.elementViews` uses the
 * same slot index, so every callback and control addresses an image by that index. Gestures in the
 * edit view are reported back through the `ElementIndexListener` and written into the view model.
 * The toolbar controls write to the selected element and its view, then ask the view to redraw.
 * `mViewModel` must be assigned before any lazy field that reads it is first touched.
 */
package com.pelrinia.printer.tattoo.view.activity

import app.binding.ViewBindingAdapters.setDebouncedClickListener
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Context
import app.callback.BinaryFunction
import com.brabenia.common.util.CommonUtils
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityTattooEditBinding
import com.pelrinia.printer.diy.ui.CropImageActivity
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.picture.util.PictureSelectorUtil
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.tattoo.model.bean.TattooElement
import com.pelrinia.printer.tattoo.view.adapter.TattooFilterAdapter
import com.pelrinia.printer.tattoo.view.popwin.TattooEditSizeSettingPopWin
import com.pelrinia.printer.tattoo.view.widget.ElementIndexListener
import com.pelrinia.printer.tattoo.vm.TattooEditViewModel
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Arrays
import kotlin.math.min
import kotlin.math.roundToInt

class TattooEditActivity : ViewBindingActivity<ActivityTattooEditBinding>() {

    lateinit var mViewModel: TattooEditViewModel
    /**
     * Pixels per paper unit for the rulers: the screen width minus the horizontal ruler's padding,
     * divided by the paper width. For example, a 1080 px screen with 40 px padding on each side
     * and a paper width of 100 gives 1000 / 100 = 10. The first read needs `mBinding` and a
     * non-null `PaperRules.currentPaper`, and throws otherwise.
     */
    val pxForEditMm: Float by lazy {
        val currentPaper = PaperRules.currentPaper!!
        (Resources.getSystem().displayMetrics.widthPixels
                - mBinding.vRulerHor.paddingLeft
                - mBinding.vRulerHor.paddingRight) / currentPaper.size.width
    }
    /**
     * Built on first use over `mViewModel.materials`, which happens in `onCreate` once the view
     * model is set.
     */
    val filterAdapter: TattooFilterAdapter by lazy {
        TattooFilterAdapter(this, mViewModel.materials)
    }
    /**
     * The ratio is the ruler scale and the width is clamped to 50–400. `scale` is only a default
     * here, because `showSizeSettingPopWin` replaces it with the selected element's aspect ratio
     * before each showing.
     */
    private val sizeSettingPopWin: TattooEditSizeSettingPopWin by lazy {
        TattooEditSizeSettingPopWin(this).apply {
            scale = 1f
            setIsWidth(true)
            ratio = pxForEditMm
            minWidth = 50
            maxWidth = 400
        }
    }
    /**
     * Default used when the intent carries no "print_type" extra.
     */
    var printType = 18
    lateinit var printPreviewFragment: PrintPreviewFragment
    lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in `onCreate` because activity-result launchers have to be registered before
        // the activity reaches the started state. The crop screen opened from `tvCrop` reports
        // back to this callback.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TattooEditCropResultCallback(this))

        CommonUtils.setLightStatusBar(this)

        //设置顶部纸型详情
        mBinding.apply {
            val currentPaper = PaperRules.currentPaper!!
            tvPaper.text = String.format(
                getString(R.string.paper_detail) + "：%s",
                currentPaper.size.name
            )
            //一次性设置mm与px的转换率到相应的控件
            updateSizeLabels()
            vRulerHor.unitLength = pxForEditMm
            vRulerVer.unitLength = pxForEditMm
            //设置edit 容器的比例
            (vEdit.layoutParams as ConstraintLayout.LayoutParams).run {
                // The edit area keeps the paper's width-to-height proportion, so the layout in
                // pixels maps linearly onto the paper.
                dimensionRatio = currentPaper.size.width.toString() + ":" + currentPaper.size.height
            }
        }

        mBinding.rvFilterList.adapter = filterAdapter
        // With no item animator, rebinding a filter item swaps it without change animations.
        mBinding.rvFilterList.itemAnimator = null

        mBinding.apply {
            //初始化对比度调节文字
            tvContrast.text = seekbarContrast.getValue().toString()
            //初始化明度调节文字
            tvBrightness.text = seekbarBrightness.getValue().toString()
        }
        //初始化预览
        printPreviewFragment = PrintPreviewFragmentFactory.create(
            supportFragmentManager,
            PrintPreviewFragment.PreviewStyle.TATTOO,
            adapter = TattooActivityPrintBitmapAdapter(this, 0)
        )

        // Tapping empty space in the edit container unchecks every tool tab.
        setDebouncedClickListener({
            mBinding.rgOperate.clearCheck()
        }, mBinding.clEditContainer)
        setDebouncedClickListener({ finish() }, mBinding.ivBack)
        setDebouncedClickListener(TattooEditActionClickListener(this, 4), mBinding.ivDownload)
        setDebouncedClickListener(TattooEditActionClickListener(this, 5), mBinding.ivPrint)
        // The size popup dereferences `selected` with `!!`, so these labels only react while an
        // element is selected.
        setDebouncedClickListener({
            if (mViewModel.selected != null)
                showSizeSettingPopWin(true)
        }, mBinding.tvWidthValue)
        setDebouncedClickListener({
            if (mViewModel.selected != null)
                showSizeSettingPopWin(false)
        }, mBinding.tvHeightValue)

        mBinding.vEdit.apply {
            setEventListener(object : ElementIndexListener {
                override fun onDegreesChange(pos: Int, degreesChanged: Float) {
                    mViewModel.elements[pos]?.degrees = degreesChanged
                }

                override fun onFlitXChanged(pos: Int, flipX: Boolean) {
                    mViewModel.elements[pos]?.isFlipX = flipX
                }

                // The view reports edges, and the element stores its origin plus size. For
                // example, l=10 and r=110 give width 100.
                override fun onLayoutChanged(pos: Int, l: Float, t: Float, r: Float, b: Float) {
                    mViewModel.elements[pos]?.run {
                        left = l
                        top = t
                        width = r - l
                        height = b - t
                    }
                    updateSizeLabels()
                }

                // The slot is nulled rather than removed, so the indices of the other elements and
                // their views stay aligned. The removal is then handled as a deselection.
                override fun onRemove(pos: Int) {
                    mViewModel.elements[pos] = null
                    onSelectedChange(-1)
                }

                // `getOrNull` turns the -1 "no selection" position into a null selection.
                override fun onSelectedChange(pos: Int) {
                    mViewModel.selected = mViewModel.elements.getOrNull(pos)
                    if (pos < 0) mBinding.rgOperate.clearCheck()
                    // An open tool panel is loaded again with the newly selected element's values.
                    else TattooEditRadioChangeListener(mBinding, this@TattooEditActivity)
                        .onCheckedChanged(mBinding.rgOperate, mBinding.rgOperate.checkedRadioButtonId)
                    // The tool tabs act on the selected element: shown only while one is selected.
                    mBinding.rgOperate.visibility = if (pos < 0) View.GONE else View.VISIBLE
                    updateSizeLabels()
                }
            })
        }

        setDebouncedClickListener({
            //统计已添加的图片数量，只允许选择剩余的空位
            val nowCount = Arrays.stream(mViewModel.elements).filter { it != null }.count().toInt()
            PictureSelectorUtil.pictureImgSelector(
                this,
                mViewModel.elements.size - nowCount,
                1, ImagePickResultCallback(this, mBinding), null, SelectMimeType.ofImage(), null
            )
        }, mBinding.tvAddImage)
        setDebouncedClickListener({
            val item = mViewModel.selected
            if (item != null)
                // The full image area (0,0)–(1,1) is passed as the starting crop rectangle, and
                // the result returns through `launcher`.
                launcher.launch(CropImageActivity.createIntent(this, item.path, floatArrayOf(0f, 0f, 1f, 1f), 0))
        }, mBinding.tvCrop)
        setDebouncedClickListener({
            mBinding.rgOperate.clearCheck()
        }, mBinding.ivOperateBarSubClose)
        setDebouncedClickListener({
            if (mViewModel.selected != null) {
                val index = mViewModel.selectedIndex
                mBinding.vEdit.elementViews[index]?.flipX()
            }
        }, mBinding.ivFlipX)
        setDebouncedClickListener({
            if (mViewModel.selected != null) {
                val index = mViewModel.selectedIndex
                mBinding.vEdit.elementViews[index]?.flipY()
            }
        }, mBinding.ivFlipY)
        setDebouncedClickListener({ rotateElement(false) }, mBinding.ivRotateAntiClockwise)
        setDebouncedClickListener({ rotateElement(true) }, mBinding.ivRotateClockwise)
        // `it` is the position in `materials`. The chosen filter id is written to the view model's
        // element and to the element view's own `mElement`, then that view re-renders the filter.
        filterAdapter.selectionListener = {
            val index = mViewModel.selectedIndex
            val selected = mViewModel.materials[it]
            val filterId = selected.filterId
            if (index >= 0 && index < mViewModel.elements.size) {
                mViewModel.elements[index]?.filterId = filterId
            }
            mBinding.vEdit.elementViews[index]?.let { view ->
                view.mElement.filterId = filterId
                view.refreshFilter()
            }
        }
        // The label follows the seekbar even when nothing is selected. The value is stored on the
        // selected element and on its view before the adjustment is redrawn.
        mBinding.seekbarContrast.setOnValueChangeListener {
            mBinding.tvContrast.text = it.toString()
            val index = mViewModel.selectedIndex
            if (index >= 0 && index < mViewModel.elements.size) {
                mViewModel.elements[index]?.contrast = it
            }
            mBinding.vEdit.elementViews[index]?.let { view ->
                view.mElement.contrast = it
                view.refreshAdjustment()
            }
        }
        // Works the same way as contrast, but for brightness.
        mBinding.seekbarBrightness.setOnValueChangeListener {
            mBinding.tvBrightness.text = it.toString()
            val index = mViewModel.selectedIndex
            if (index >= 0 && index < mViewModel.elements.size) {
                mViewModel.elements[index]?.brightness = it
            }
            mBinding.vEdit.elementViews[index]?.let { view ->
                view.mElement.brightness = it
                view.refreshAdjustment()
            }
        }
        mBinding.rgOperate.setOnCheckedChangeListener(TattooEditRadioChangeListener(mBinding, this))
        // The popup reports untyped values, so they are cast to `Float` before use.
        sizeSettingPopWin.resultCallback = BinaryFunction { newWidth, newHeight ->
            newWidth as Float
            newHeight as Float
            val selected = mViewModel.selected
            val index = mViewModel.selectedIndex
            if (selected != null && index != -1) {
                //需要重新设置left与top，因为宽高变了，保证中心点不变的情况下求出新left,top
                val left = (selected.width - newWidth) / 2 + selected.left
                val top = (selected.height - newHeight) / 2 + selected.top
                mBinding.vEdit.elementViews[index]?.let { view ->
                    view.mElement.left = left
                    view.mElement.top = top
                    view.mElement.width = newWidth
                    view.mElement.height = newHeight
                    view.refreshRect()
                }
            }
            // The lambda's result for the `BinaryFunction`.
            Unit
        }

        printType = intent.getIntExtra("print_type", printType)
        val pathList = intent.getStringArrayListExtra("pathList")
        // If no paths were passed, the picker opens for up to 9 images. Either of its other two
        // callbacks closes the activity.
        if (!pathList.isNullOrEmpty()) {
            loadImagePaths(pathList)
        } else {
            //若为空，则选取图片
            PictureSelectorUtil.pictureImgSelector(this, 9,
                1, {
                    val selectedList = it.map { media -> media.realPath }
                    loadImagePaths(selectedList)
                }, {
                    finish()
                }, SelectMimeType.ofImage(), {
                    finish()
                })
        }
    }

    override fun initViewModel() {
        // Uses the activity-scoped instance, so other components asking with the same scope get
        // this view model.
        mViewModel = getActivityScopeViewModel(TattooEditViewModel::class.java)
    }

    private fun loadImagePaths(imagePathList: List<String>) {
        // The view model builds its element slots from a copy of the paths.
        mViewModel.init(this@TattooEditActivity, ArrayList(imagePathList))
        // Deferred with `post`, so the elements are added after the work already queued for
        // `vEdit`, such as its first layout.
        mBinding.vEdit.post {
            //将初始化好的元素添加到编辑视图
            mViewModel.elements.forEachIndexed { index, element ->
                element?.let { mBinding.vEdit.addElement(index, it) }
            }
        }
    }

    /*
    * 若当前选中图片，显示其宽高尺寸(mm)，否则显示0
    * */
    private fun updateSizeLabels() {
        val w: Int
        val h: Int
        val selected = mViewModel.selected
        if (selected != null) {
            val currentPaper = PaperRules.currentPaper!!
            // The ratio is derived from the laid-out edit view, not from `pxForEditMm`, because
            // element sizes are in the edit view's pixels. A 800 px wide view on paper 100 wide
            // gives 8, so an element 240 px wide shows as 30.
            val pxForEditMm = mBinding.vEdit.width / currentPaper.size.width
            w = (selected.width / pxForEditMm).roundToInt()
            h = (selected.height / pxForEditMm).roundToInt()
        } else {
            w = 0
            h = 0
        }
        mBinding.tvWidthValue.text = String.format("W：%d", w)
        mBinding.tvHeightValue.text = String.format("H：%d", h)
    }

    suspend fun createPrintBitmaps(printWidth: Int, printHeight: Int): List<Bitmap> =
        withContext(Dispatchers.Main) {
            val container = mBinding.vEdit

            // Fit-centre scaling. For a 1200×1800 target and a 600×800 container, scaleX is 2 and
            // scaleY is 2.25, so the scale is 2. The content is drawn at 1200×1600, giving dx = 0
            // and dy = 100.
            val scaleX = printWidth / container.width.toFloat()
            val scaleY = printHeight / container.height.toFloat()
            val scaleValue = min(scaleX, scaleY)

            val dx = (printWidth - container.width * scaleValue) / 2f
            val dy = (printHeight - container.height * scaleValue) / 2f

            val createBitmap = Bitmap.createBitmap(printWidth, printHeight, Bitmap.Config.ARGB_8888)
            // -1 as an ARGB int is opaque white, which fills the margins around the scaled
            // content.
            createBitmap.eraseColor(-1)

            val canvas = Canvas(createBitmap)
            // dx and dy are in bitmap pixels, so they are applied before the scale, which would
            // otherwise multiply them by scaleValue.
            canvas.translate(dx, dy)
            canvas.scale(scaleValue, scaleValue)
            container.draw(canvas)

            // The whole layout goes onto a single page, so the list always has one bitmap.
            mutableListOf(createBitmap)
        }

    private fun download() {
        mViewModel.downLoad(mBinding.vEdit) {
            //保存完成后提示
            with(getString(R.string.already_download)) {
                if (!isNullOrEmpty())
                    CommonUtils.showToast(this)
            }
        }
    }

    /*
    * 将当前选中图片旋转90度，并对齐到90的倍数
    * */
    fun rotateElement(isClockwise: Boolean) {
        mViewModel.selected?.let {
            //判断方向
            val angle = if (isClockwise) {
                it.degrees + 90f
            } else {
                //逆时针的旋转
                it.degrees - 90f
            }.let { degree ->
                //将其调整为0-360
                if (degree < 0) {
                    360f + degree
                } else if (degree > 360) {
                    degree - 360f
                } else {
                    degree
                }
            }.let { normalizedDegree ->
                //对90取模
                when (val cha = normalizedDegree % 90f) {
                    //本身就是90倍数
                    0f -> normalizedDegree
                    else -> {
                        //顺时针向下对齐到90的倍数，逆时针向上对齐
                        if (isClockwise) {
                            normalizedDegree - cha
                        } else {
                            (normalizedDegree - cha) + 90f
                        }
                    }
                }
            }
            // 360 passes through unchanged because only values above 360 are reduced. The angle is
            // applied to the element view, not written to the model here.
            mViewModel.selectedIndex.let { index ->
                val fixedAngle = when {
                    angle < 0f -> angle + 360f
                    angle > 360f -> angle - 360f
                    else -> angle
                }
                mBinding.vEdit.elementViews[index]?.rotation = fixedAngle
            }
        }
    }

    fun showSizeSettingPopWin(isWidth: Boolean) {
        // Callers check the selection first, because `!!` throws when nothing is selected.
        mViewModel.selected!!.apply {
            sizeSettingPopWin.widthValue = width
            sizeSettingPopWin.heightValue = height
            // The aspect ratio of the selection, e.g. 200×100 gives 2.
            sizeSettingPopWin.scale = width / height
            sizeSettingPopWin.setIsWidth(isWidth)
        }.let {
            // The backdrop is black at about half alpha.
            PopupUtils.showBottomPopup(sizeSettingPopWin, bgColor = 0x7F000000)
        }
    }

    companion object {
        /**
         * A null list is stored as a null extra, which makes `onCreate` open the picker instead.
         */
        fun createIntent(context: Context, pathList: List<String>?, printType: Int): Intent =
            Intent(context, TattooEditActivity::class.java)
                .putStringArrayListExtra("pathList", pathList?.let { ArrayList(it) })
                .putExtra("print_type", printType)
    }

    /**
     * Receives picked media and places each one into the next empty slot, in order. With slots [A,
     * null, B, null] and two paths, the new elements go to indices 1 and 3.
     */
    class ImagePickResultCallback(
        private val activity: TattooEditActivity,
        private val binding: ActivityTattooEditBinding
    ) : (ArrayList<LocalMedia>) -> Unit {
        override fun invoke(result: ArrayList<LocalMedia>) {
            val pathList = result.map { it.realPath }
            // An empty pick leaves the elements and the buttons unchanged.
            if (pathList.isEmpty()) return

            activity.apply {
                // Download and print become usable once at least one image has been added.
                PrinterUtils.setViewEnabledWithAlpha(mBinding.ivDownload, true)
                PrinterUtils.setViewEnabledWithAlpha(mBinding.ivPrint, true)
            }.also {
                val viewModel = it.mViewModel
                val list = ArrayList<Int>()

                var i = 0
                val elements = viewModel.elements
                pathList.forEach { path ->
                    //找到下一个空位放入新元素
                    while (i < elements.size && elements[i] != null) {
                        ++i
                    }
                    elements[i] = TattooElement(path)
                    list.add(i)
                }
                // Views are added only after every slot is assigned, each at its own slot index.
                for (index in list) {
                    binding.vEdit.addElement(index, it.mViewModel.elements[index]!!)
                }
            }
        }
    }
}
