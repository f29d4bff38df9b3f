/*
 * A fragment that hosts the tattoo image editor. onViewCreated wires the clicks, seekbars, filter
 * list and tabs, then builds the canvas through createImgEditLayout, which shows a loading tip,
 * waits and runs attachImgEditLayout. imageWidth and imageHeight are the shared state: rotation
 * swaps them, the crop result replaces them, and each change refreshes the size text and rebuilds
 * the canvas. The TattooImageView inside mImgEditView holds the edit state (filter, brightness,
 * contrast, rotation, flip), which crop reads back. Save and print both capture the layout's
 * bitmaps: save writes them out as PNG files in the pictures folder, and print fills printItems
 * and opens the tile popup.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentImgEditBinding
import com.pelrinia.printer.diy.ui.CropImageActivity
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.print.ui.MultiDelegate
import com.pelrinia.printer.tattoo.TattooFilterItems
import com.pelrinia.printer.tattoo.model.bean.TattooPrint
import com.pelrinia.printer.tattoo.view.activity.ImgCutActivity
import com.pelrinia.printer.tattoo.view.adapter.TattooFilterAdapter
import com.pelrinia.printer.tattoo.view.popwin.SizeSettingPopupView
import com.pelrinia.printer.tattoo.view.popwin.TattooPrintPopupView
import com.pelrinia.printer.tattoo.view.widget.ImgEditView
import com.pelrinia.printer.tattoo.view.widget.TattooImageCallback
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.ViewUtils
import app.dispatch.MultiTypeDispatcher
import app.dispatch.TaggedDelegate
import app.ui.animation.TagAnimatorListener
import com.bumptech.glide.FileBitmapFunctions
import com.pelrinia.printer.print.bean.FiltersItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * 图片编辑页
 */
class ImgEditFragment : ViewBindingFragment<FragmentImgEditBinding>(),
    View.OnClickListener, TattooImageCallback {

    /**
     * Assigned inside the onViewCreated coroutine after the filter list has loaded; the click
     * handlers and callbacks that use it expect that assignment to have happened.
     */
    lateinit var mImgEditView: ImgEditView
    /**
     * Current image size, used by the size text, the grid layout and the canvas dimensions; a
     * rotation swaps the two values and a crop replaces them.
     */
    var imageWidth = 0
    var imageHeight = 0

    /** 裁剪 */
    lateinit var cropImageLauncher: ActivityResultLauncher<Intent>

    /** 打印预览 */
    lateinit var mPrintPreviewFragment: PrintPreviewFragment

    /** 滤镜 */
    lateinit var mFiltersAdapter: TattooFilterAdapter
    /**
     * Source file path taken from the IMG_PATH argument; attachImgEditLayout decodes it, and
     * cropImg passes it to the crop screen.
     */
    var imgPath: String = ""

    /** 打印预览 */
    val printBitmaps = ArrayList<Bitmap>()

    /** 打印 */
    val printItems = ArrayList<TattooPrint>()

    /** 图片元素监听 */
    val imgElementListener = MultiTypeDispatcher(this, 29)

    /**
     * 显示面板（上移并淡入）
     */
    fun showLayoutAnim(layout: ConstraintLayout) {
        // The slide starts one panel-height below the final position; a panel that has not been
        // laid out yet has height 0, so it only fades in.
        layout.visibility = View.VISIBLE
        val translationAnimator =
            ObjectAnimator.ofFloat(layout, "translationY", layout.height.toFloat(), 0f)
        val alphaAnimator = ObjectAnimator.ofFloat(layout, "alpha", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationAnimator, alphaAnimator)
        animatorSet.duration = 300
        animatorSet.addListener(TagAnimatorListener(this, 7))
        animatorSet.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding!!
        binding.ivReplace.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.clImgEdit.setOnClickListener(this)
        binding.tvWidthValue.setOnClickListener(this)
        binding.tvHeightValue.setOnClickListener(this)
        binding.tvCrop.setOnClickListener(this)
        binding.clOperate.setOnClickListener(this)
        binding.ivPrint.setOnClickListener(this)
        binding.ivSave.setOnClickListener(this)
        binding.includeRotation.ivRotate1.setOnClickListener(this)
        binding.includeRotation.ivRotate2.setOnClickListener(this)
        binding.includeRotation.ivRotate3.setOnClickListener(this)
        binding.includeRotation.ivRotate4.setOnClickListener(this)
        lifecycleScope.launch {
            // Each label starts from its seekbar's current value, and every change then pushes the
            // new value to the image view and shows it in the label.
            binding.includeAdjust.tvContrast.text =
                binding.includeAdjust.seekbarContrast.getValue().toString()
            binding.includeAdjust.seekbarContrast.setOnValueChangeListener { contrast ->
                mImgEditView.mTattooImageView?.setBitmapContrast(contrast)
                mBinding!!.includeAdjust.tvContrast.text = contrast.toString()
            }
            binding.includeAdjust.tvBrightness.text =
                binding.includeAdjust.seekbarBrightness.getValue().toString()
            binding.includeAdjust.seekbarBrightness.setOnValueChangeListener { brightness ->
                mImgEditView.mTattooImageView?.setBitmapBrightness(brightness)
                mBinding!!.includeAdjust.tvBrightness.text = brightness.toString()
            }
            // The coroutine suspends while the filter items load, so everything after this point,
            // including creating mImgEditView and reading the arguments, runs only once the list
            // arrives.
            val context = requireContext()
            // 获取滤镜列表
            val mFilterItemList = suspendCoroutineUninterceptedOrReturn<List<FiltersItem>> { TattooFilterItems.loadFilterItems(context, it) }
            // 设置适配器
            mFiltersAdapter = TattooFilterAdapter(requireContext(), mFilterItemList)
            ViewUtils.setupRecyclerView(
                mBinding!!.includeFilter.rvFilters,
                requireContext(),
                mFiltersAdapter
            )
            // 设置选择监听器
            mFiltersAdapter.selectionListener = { position ->
                val filterItem = mFilterItemList[position]
                mFiltersAdapter.selectByFilterId(filterItem.filterId)
                mImgEditView.mTattooImageView?.setBitmapFilter(filterItem.filterId)
            }
            // Created after the suspension point and before createImgEditLayout below, so the
            // first canvas build has a view to fill.
            mImgEditView = ImgEditView(requireContext())
            mImgEditView.imgEditListener = this@ImgEditFragment
            mBinding!!.imgEditLayout.imgEditListener = this@ImgEditFragment
            imgPath = arguments?.getString("IMG_PATH") ?: ""
            // The fallback of 1 applies only when arguments is null; Bundle.getInt returns 0 for a
            // key that is missing.
            imageWidth = arguments?.getInt("IMG_WIDTH") ?: 1
            imageHeight = arguments?.getInt("IMG_HEIGHT") ?: 1
            updateSizeText()
            mBinding!!.rgOperate.setOnCheckedChangeListener(ImgEditTabListener(this@ImgEditFragment))
            // Must come after the size reads above, because attachImgEditLayout sizes the canvas
            // from imageWidth and imageHeight.
            createImgEditLayout()
            // 创建打印预览
            mPrintPreviewFragment = PrintPreviewFragmentFactory.create(
                requireActivity().supportFragmentManager,
                PrintPreviewFragment.PreviewStyle.TATTOO,
                lineEnabled = true,
                adapter = ImgEditPrintBitmapAdapter(this@ImgEditFragment)
            )
            // Reopens the tile popup with printItems as last filled by the print tap. The grid
            // count is bgWidthIndex + 1, so index 0 gives 1.
            mPrintPreviewFragment.onPrintClick = {
                showPrintPopup(
                    mBinding!!.imgEditLayout.bgWidthIndex + 1,
                    printItems
                )
            }
        }
    }

    /**
     * 创建图片编辑视图
     */
    fun createImgEditLayout() {
        // attachImgEditLayout closes this tip when it finishes; with the 300 ms post here and the
        // 300 ms delay inside, the canvas appears after about 600 ms.
        PopupUtils.showLoadingTip(requireContext(), getString(R.string.pop_create_img_edit_bitmap))
        // The rebuild is posted on the root view and then launched in lifecycleScope, so it runs
        // on the main thread, tied to the fragment's lifecycle.
        mBinding!!.root.postDelayed(Runnable {
            lifecycleScope.launch {
                attachImgEditLayout()
            }
        }, 300)
    }

    fun updateSizeText() {
        // Does nothing when the binding is already null.
        val binding = mBinding ?: return
        binding.tvWidthValue.text = getString(R.string.img_width_value, imageWidth)
        binding.tvHeightValue.text = getString(R.string.img_height_value, imageHeight)
    }

    /**
     * 隐藏编辑面板
     */
    fun hideOperatePanel() {
        // Deselects the canvas, clears the tab group, hides every sub-panel and the operate bar;
        // attachImgEditLayout selects the canvas and shows the bar again.
        mImgEditView.isSelected = false
        mBinding!!.rgOperate.clearCheck()
        hideAllPanels()
        ViewUtils.setVisibility(mBinding!!.clOperate, View.GONE)
    }

    /**
     * 隐藏所有面板
     */
    fun hideAllPanels() {
        mBinding!!.includeRotation.root.visibility = View.GONE
        mBinding!!.includeFilter.root.visibility = View.GONE
        mBinding!!.includeAdjust.root.visibility = View.GONE
        mBinding!!.vLineImgHandle.visibility = View.GONE
    }

    /**
     * 打开图片裁剪界面
     */
    private fun cropImg() {
        // Reads the edit state back from the image view, defaulting to filter 0, zero adjustments
        // and no rotation when the view does not exist.
        val filterId = mImgEditView.mTattooImageView?.tattooImgFilterId ?: 0
        val brightness = mImgEditView.mTattooImageView?.tattooImgBrightness ?: 0
        val contrast = mImgEditView.mTattooImageView?.tattooImgContrast ?: 0
        val rotation = mImgEditView.mTattooImageView?.tattooImgRotation ?: 0f
        // Flip is read from the live scale, and only exactly -1 counts as flipped; the flip
        // buttons only ever set 1 or -1.
        val flipX = mImgEditView.mTattooImageView?.scaleX == -1f
        val flipY = mImgEditView.mTattooImageView?.scaleY == -1f
        val intent = CropImageActivity.createStyledIntent(
            requireActivity(),
            imgPath,
            mImgEditView.imgEditViewRectF,
            filterId,
            brightness,
            contrast,
            flipX,
            flipY,
            rotation.toInt()
        )
        // The crop result comes back through CropResultCallback, registered in onCreate.
        cropImageLauncher.launch(intent)
    }

    /**
     * 打开规格设置弹框
     */
    fun showSizeSetting(isWidth: Boolean) {
        val popupView = SizeSettingPopupView(requireContext())
        // The ratio is fixed at 1; the popup gets the current size and whether the width field was
        // tapped, and reports back through a MultiDelegate wrapping this fragment.
        popupView.ratio = 1f
        popupView.sizeWidth = imageWidth
        popupView.sizeHeight = imageHeight
        popupView.isWidth = isWidth
        popupView.iSizeSettingPopupView = MultiDelegate(this)
        PopupUtils.showBottomPopup(popupView)
    }

    /**
     * 打开打印预览弹框
     */
    fun showPrintPopup(gridNum: Int, items: ArrayList<TattooPrint>) {
        val printPopupView = TattooPrintPopupView(requireContext())
        // Both callers pass the layout's bgWidthIndex + 1 as the grid count.
        printPopupView.gridNum = gridNum
        printPopupView.bitmapList = items
        printPopupView.iTattooPrintPopupView = TaggedDelegate(this, 29)
        PopupUtils.showBottomPopup(printPopupView)
    }

    override fun getA4Num(num: Int) {
        val binding = mBinding ?: return
        // The page count label is always updated, even when the ruler scaling below stays
        // unchanged.
        binding.tvPageContent.text = getString(R.string.page_number, num)
        val verLength = binding.vRulerVer.totalLength
        val horLength = binding.vRulerHor.totalLength
        // With one page, the rulers double their labels only when a ruler is shorter than the
        // image in its direction. For example, num 1 with horizontal length 100 and imageWidth 120
        // doubles them. With two or more pages they always double, and num 0 leaves them
        // untouched.
        if (num == 1 && (horLength < imageWidth || verLength < imageHeight)) {
            binding.vRulerVer.textValueMultiple = 2f
            binding.vRulerHor.textValueMultiple = 2f
            return
        }
        if (num >= 2) {
            binding.vRulerVer.textValueMultiple = 2f
            binding.vRulerHor.textValueMultiple = 2f
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 更换图片
            R.id.iv_replace -> {
                FileBitmapFunctions.startImgCut(requireContext(), 1)
            }
            // 编辑面板自身的点击不做处理
            R.id.cl_operate -> {}
            // 返回
            R.id.iv_back -> {
                // Back closes the whole activity, not only this fragment.
                requireActivity().finish()
            }
            // 关闭编辑面板
            R.id.cl_img_edit -> hideOperatePanel()
            // 打开宽度设置弹窗
            R.id.tv_width_value -> showSizeSetting(true)
            // 打开高度设置弹窗
            R.id.tv_height_value -> showSizeSetting(false)
            // 裁剪
            R.id.tv_crop -> {
                hideOperatePanel()
                hideAllPanels()
                cropImg()
            }
            // 水平翻转
            R.id.iv_rotate_1 -> {
                val v = mImgEditView.mTattooImageView
                // A missing image view reads as scale 1. Otherwise the scale toggles between 1 and
                // -1, and flipX records the same value so attachCropImgEditLayout can restore it
                // after a crop.
                if ((v?.scaleX ?: 1f) > 0) {
                    v?.scaleX = -1f
                    v?.flipX = -1f
                } else {
                    v?.scaleX = 1f
                    v?.flipX = 1f
                }
            }
            // 垂直翻转
            R.id.iv_rotate_2 -> {
                val v = mImgEditView.mTattooImageView
                // Same toggle on the vertical axis, recorded in flipY.
                if ((v?.scaleY ?: 1f) > 0) {
                    v?.scaleY = -1f
                    v?.flipY = -1f
                } else {
                    v?.scaleY = 1f
                    v?.flipY = 1f
                }
            }
            // 左旋转
            R.id.iv_rotate_3 -> mImgEditView.setImgViewRotation(-90f)
            // 右旋转
            R.id.iv_rotate_4 -> mImgEditView.setImgViewRotation(90f)
            // 保存
            R.id.iv_save -> {
                hideOperatePanel()
                // 获取当前背景或网格中所有元素的合并Bitmap
                val combinedBitmaps = mBinding!!.imgEditLayout.captureBitmaps()
                // Set by any failed write; a single failure suppresses the success toast even when
                // other files were saved.
                var saveFailed = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10 (Q) 及以上：使用 MediaStore API 将图片保存到公共相册目录
                    var i = 0
                    combinedBitmaps.forEach { bitmap ->
                        val filename = "Tattoo_${System.currentTimeMillis()}_$i.png"
                        // IS_PENDING 1 keeps the new entry hidden from other apps until its bytes
                        // are written; it is cleared to 0 after the write.
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/NadaPrint")
                            put(MediaStore.MediaColumns.IS_PENDING, 1)
                        }
                        val resolver = requireContext().contentResolver
                        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        // If the insert returns null, that bitmap is skipped and not counted as a
                        // failure.
                        uri?.let {
                            try {
                                resolver.openOutputStream(it)?.use { outputStream ->
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                                }
                                values.clear()
                                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                                resolver.update(it, values, null, null)
                                // The suffix i counts successful writes; together with the
                                // millisecond timestamp it gives the files in one save distinct
                                // names.
                                i++
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // A failed write deletes the entry it created, so no empty image
                                // is left in the gallery.
                                resolver.delete(it, null, null)
                                saveFailed = true
                            }
                        }
                    }
                } else {
                    // 小于 Android 10 的版本：使用直接文件写入方式
                    val pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    val imageDir = File(pictureDir, "NadaPrint")
                    if (!imageDir.exists()) {
                        // If the folder cannot be created, the FileOutputStream below throws and
                        // that bitmap is counted as failed.
                        imageDir.mkdirs()
                    }
                    var i = 0
                    combinedBitmaps.forEach { bitmap ->
                        val filename = "Tattoo_${System.currentTimeMillis()}_$i.png"
                        val file = File(imageDir, filename)
                        try {
                            FileOutputStream(file).use { outputStream ->
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                                outputStream.flush()
                            }
                            // 通知媒体库扫描新图片
                            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            mediaScanIntent.data = Uri.fromFile(file)
                            // The scan broadcast asks the media library to index the new file so
                            // it shows in the gallery.
                            requireContext().sendBroadcast(mediaScanIntent)
                            i++
                        } catch (e: Exception) {
                            e.printStackTrace()
                            saveFailed = true
                        }
                    }
                }
                // 显示保存成功提示
                val saveCompleteText = getString(R.string.img_save_complete)
                // The toast appears only when every write succeeded and the string is non-empty;
                // an empty capture list also shows it, and a failed save shows no message.
                if (saveCompleteText.isNotEmpty() && !saveFailed) {
                    // Reuses the shared CommonUtils toast and its text view instead of creating a
                    // new Toast.
                    CommonUtils.textView.text = saveCompleteText
                    CommonUtils.toast.duration = Toast.LENGTH_SHORT
                    CommonUtils.toast.show()
                }
            }
            // 打印
            R.id.iv_print -> {
                hideOperatePanel()
                // printItems is cleared and filled again from a fresh capture, with each bitmap
                // wrapped as TattooPrint(bitmap, true); the preview's onPrintClick reuses this
                // same list later.
                printItems.clear()
                mBinding!!.imgEditLayout.captureBitmaps().forEach {
                    printItems.add(TattooPrint(it, true))
                }
                showPrintPopup(
                    mBinding!!.imgEditLayout.bgWidthIndex + 1,
                    printItems
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result launchers must be registered before the fragment starts, so this is done
        // in onCreate; cropImg launches it.
        cropImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CropResultCallback(this)
        )
    }

    /**
     * Callback from the edit view's rotation: it swaps the size (30×50 becomes 50×30), updates the
     * labels and rebuilds the canvas the new way round.
     */
    override fun setImgViewRotation() {
        val temp = imageWidth
        imageWidth = imageHeight
        imageHeight = temp
        updateSizeText()
        createImgEditLayout()
    }

    override fun cropImg(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        val imgRotation = mImgEditView.mTattooImageView?.tattooImgRotation ?: 0.0f
        // When the stored rotation is sideways, the cropped bitmap's dimensions are swapped; for
        // example, a 200×100 crop at 90° gives imageWidth 100 and imageHeight 200.
        if (imgRotation == 90.0f || imgRotation == 270.0f || imgRotation == -90.0f || imgRotation == -270.0f) {
            imageWidth = height
            imageHeight = width
        } else {
            imageWidth = width
            imageHeight = height
        }
        updateSizeText()
        // Closed by dismissLoadingPopup at the end of attachCropImgEditLayout, after the 300 ms
        // post here and that function's own delay.
        PopupUtils.showLoading(
            requireContext(),
            getString(R.string.pop_crop_img)
        )
        mBinding!!.root.postDelayed(Runnable {
            lifecycleScope.launch {
                attachCropImgEditLayout()
            }
        }, 300)
    }
}
