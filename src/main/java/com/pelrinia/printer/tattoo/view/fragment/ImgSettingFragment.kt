/*
 * Lets the user pick one image, shows it on a white background and sets its print size in
 * millimetres before opening the cut editing screen. onViewCreated starts the picker. The picker's
 * result sets the image view, the aspect ratio and a starting millimetre size from getImageSize.
 * Two text watchers keep the width and height fields in proportion, and they share the
 * isUpdatingText flag so that one field's update does not set off the other's watcher. onClick
 * checks the entered size against fixed ranges, toggles the shared view model's edit flag, and
 * passes the width, height and image path on through navigation. Closing either pops back or
 * finishes the activity, depending on the IS_IMG_REPLACE argument.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.ExifInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.brabenia.common.util.CommonUtils
import com.brabenia.common.util.KeyboardUtil
import com.luck.picture.lib.config.SelectMimeType
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentImgSettingBinding
import com.pelrinia.printer.picture.util.PictureSelectorUtil
import com.pelrinia.printer.tattoo.vm.TattooPageManageViewModel
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.ViewUtils
import java.io.IOException
import kotlin.math.roundToInt

class ImgSettingFragment : ViewBindingFragment<FragmentImgSettingBinding>(),
    View.OnClickListener {
    // 程序更新输入框内容时的标志位，避免监听互相触发
    var isUpdatingText = false

    /**
     * Millimetre size of the last successfully picked image, as returned by getImageSize. It stays
     * 0 until a pick decodes, and tv_resize restores both fields to these values.
     */
    private var imageWidthMm = 0
    private var imageHeightMm = 0

    // 记录是否是替换图片
    private var isImgReplace: Boolean = false

    // 共享的 ViewModel
    private lateinit var tattooPageManageViewModel: TattooPageManageViewModel

    // 图片的宽高比
    var imageAspectRatio: Float = 1.0f  // 默认为1:1

    // 图片路径
    private var imagePath =""

    /**
     * Sets up the image margin, the range labels, the picker, both watchers, the keyboard listener
     * and the click targets, then reads the arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置图片适配
        val ivParams = mBinding!!.ivImg.layoutParams as ConstraintLayout.LayoutParams
        // 获取状态栏高度
        var statusBarHeight = 0
        // getIdentifier returns 0 when the platform has no such dimension. In that case
        // statusBarHeight stays 0 and the top margin is just 20 px.
        val resourceId =
            MyApp.instance.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = MyApp.instance.resources.getDimensionPixelSize(resourceId)
        }
        // 设置图片的顶部间距为20像素 + 状态栏高度
        val topMargin = statusBarHeight + 20 // 单位是像素
        ivParams.topMargin = topMargin
        mBinding!!.ivImg.layoutParams = ivParams
        // 获取共享的 ViewModel
        tattooPageManageViewModel =
            getApplicationScopeViewModel(TattooPageManageViewModel::class.java)

        // These labels show the same limits that iv_sure enforces: 50-624 for width and 50-819 for
        // height.
        mBinding!!.includeSizeSetting.tvWidthScope2.text =
            getString(R.string.work_scope) + "：50-624mm"
        mBinding!!.includeSizeSetting.tvHeightScope2.text =
            getString(R.string.work_scope) + "：50-819mm"

        // Asks for one image. The first lambda gets the picked list, and only its first entry is
        // used.
        PictureSelectorUtil.pictureImgSelector(
            requireContext(), 1, 1,
            onPicked@{
                // 获取用户选择的图片Bitmap对象
                imagePath = it[0].realPath
                // decodeFile returns null for a file it cannot decode. The early return then
                // leaves the path-based fields, view and size fields as they were.
                val originalBitmap = BitmapFactory.decodeFile(imagePath) ?: return@onPicked

                // 计算并设置图片的宽高比
                imageAspectRatio = originalBitmap.width.toFloat() / originalBitmap.height.toFloat()

                // 创建一个新的纯白色 Bitmap，并在其上绘制原始 Bitmap
                val whiteBitmap = Bitmap.createBitmap(
                    originalBitmap.width,
                    originalBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                // A new ARGB_8888 bitmap starts fully transparent. Filling it white first means
                // any transparent pixels in the original show as white.
                val canvas = Canvas(whiteBitmap)
                canvas.drawColor(Color.WHITE) // 填充白色背景
                canvas.drawBitmap(originalBitmap, 0f, 0f, null) // 在白色背景上绘制原始 Bitmap

                // 固定图片当前高度并取消顶部约束
                val layoutParams =
                    mBinding!!.ivImg.layoutParams as ConstraintLayout.LayoutParams
                // Removes the top constraint and pins the height to the view's current laid-out
                // pixel height, so setting the bitmap does not change the view's size.
                layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams.height = mBinding!!.ivImg.height
                mBinding!!.ivImg.layoutParams = layoutParams
                mBinding!!.ivImg.setImageBitmap(whiteBitmap)

                // 计算图片的宽度
                val dpi = 25.4 / PrinterModelUtils.printDensity
                // The fallback DPI is truncated to an Int. getImageSize only uses it when the file
                // has no usable EXIF X resolution.
                val imgSize = getImageSize(
                    imagePath,
                    dpi.toInt()
                )

                // 图片的宽度和高度（单位：毫米）
                imageWidthMm = imgSize[0]
                imageHeightMm = imgSize[1]

                mBinding!!.includeSizeSetting.tvImageSize.text =
                    getString(R.string.size) + ": $imageWidthMm*${imageHeightMm}mm"

                // 设置EditText的初始值
                isUpdatingText = true  // 开始更新
                // setText calls the TextWatchers synchronously, so the flag must be set before
                // these calls. Otherwise each field would recompute the other from a truncated
                // value.
                mBinding!!.includeSizeSetting.etWidthValue.setText(imageWidthMm.toString())
                mBinding!!.includeSizeSetting.etHeightValue.setText(imageHeightMm.toString())
                isUpdatingText = false // 更新结束
            }
            , {
                // Second picker callback: it pops back when replacing an image and otherwise
                // finishes the activity, the same as iv_close.
                if (isImgReplace) {
                    NavHostFragment.findNavController(this).popBackStack()
                } else {
                    requireActivity().finish()
                }
            }, SelectMimeType.ofImage()
            , {
                // Third picker callback: it always finishes the activity.
                requireActivity().finish()
            }
        )

        // 宽度输入框的监听事件
        mBinding!!.includeSizeSetting.etWidthValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Width drives height. With a 300x200 px image the ratio is 1.5, so typing 150 sets
            // height to (150 / 1.5).toInt() = 100.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isUpdatingText) return  // 如果正在更新，直接返回
                if (s.isNullOrEmpty()) return
                // toIntOrNull rejects text that is not an integer or that overflows Int. Zero and
                // negative values are also ignored, so the height field is left unchanged.
                val inputNumber = s.toString().toIntOrNull() ?: return
                if (inputNumber > 0) { // 如果输入的数字大于0，则转换为小数
                    val convertedNumber = inputNumber.toDouble() / 1.0
                    // 更新另一个输入框的值
                    isUpdatingText = true  // 开始更新
                    // 计算等比例缩放的高度
                    val height = (convertedNumber / imageAspectRatio).toInt()
                    // The flag around this setText stops the height watcher from writing the width
                    // back.
                    mBinding!!.includeSizeSetting.etHeightValue.setText(height.toString())
                    isUpdatingText = false // 更新结束
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 高度输入框的监听事件
        mBinding!!.includeSizeSetting.etHeightValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Height drives width. With ratio 1.5, typing 100 sets width to 150. With ratio 0.75,
            // height 133 gives 99.75, which truncates to 99.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isUpdatingText) return  // 如果正在更新，直接返回
                if (s.isNullOrEmpty()) return
                val inputNumber = s.toString().toIntOrNull() ?: return
                if (inputNumber > 0) { // 如果输入的数字大于0，则转换为小数
                    val convertedNumber = inputNumber.toDouble() / 1.0
                    // 更新另一个输入框的值
                    isUpdatingText = true  // 开始更新
                    // 计算等比例缩放的宽度
                    val width = (convertedNumber * imageAspectRatio).toInt()
                    mBinding!!.includeSizeSetting.etWidthValue.setText(width.toString())
                    isUpdatingText = false // 更新结束
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 第一步：监听软键盘的弹出和收起事件
        KeyboardUtil.addGlobalLayoutListener(requireActivity(), {
            // The lambda's value becomes the spacer view's height. Values below 1, including 0 and
            // negatives, are clamped to 1 px.
            try {
                val layoutParams = mBinding!!.view.layoutParams
                if (it < 1)
                    layoutParams.height = 1
                else
                    layoutParams.height = it
                mBinding!!.view.layoutParams = layoutParams
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        })
        // All four views share onClick, which tells them apart by id.
        mBinding!!.includeSizeSetting.ivSure.setOnClickListener(this)
        mBinding!!.includeSizeSetting.ivClose.setOnClickListener(this)
        mBinding!!.includeSizeSetting.tvResize.setOnClickListener(this)
        mBinding!!.clTutorial.setOnClickListener(this)

        // 获取传递的参数
        val args = this.arguments
        // The picker callbacks read isImgReplace when they run, not when they were registered, so
        // they see the value set here.
        isImgReplace = args?.getBoolean("IS_IMG_REPLACE") ?: false
    }


    /**
     * Handles close, restoring the original size, confirming, and opening the tutorial.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                if (isImgReplace) {
                    // 如果是替换图片，返回上一个页面
                    NavHostFragment.findNavController(this).popBackStack()
                } else {
                    // 如果不是替换图片，退出整个 Activity
                    requireActivity().finish()
                }
            }

            // Puts back the size computed at pick time. The flag keeps the watchers from rescaling
            // either value.
            R.id.tv_resize -> {
                // 在更新界面时设置标志位
                isUpdatingText = true
                // 恢复图片的宽度和高度
                mBinding!!.includeSizeSetting.etWidthValue.setText(imageWidthMm.toString())
                mBinding!!.includeSizeSetting.etHeightValue.setText(imageHeightMm.toString())
                // 更新完成后重置标志位
                isUpdatingText = false
            }

            R.id.iv_sure -> {
                // 检查输入值是否有效
                val widthText = mBinding!!.includeSizeSetting.etWidthValue.text
                val heightText = mBinding!!.includeSizeSetting.etHeightValue.text
                // Empty fields and out-of-range numbers show the same prompt and stop before any
                // navigation.
                if (widthText.isNullOrEmpty() || heightText.isNullOrEmpty()) {
                    // 使用 CommonUtils 来显示 Toast 消息
                    val tips =
                        getString(R.string.prompt_act)
                    if (!tips.isNullOrEmpty()) {
                        CommonUtils.showToast(tips)
                    }
                    return
                }

                val widthValue = widthText.toString().toIntOrNull()
                val heightValue = heightText.toString().toIntOrNull()
                // Also catches text that toIntOrNull cannot parse. A width of 40 or a height of
                // 820 is rejected here.
                if (widthValue == null || heightValue == null || widthValue < 50 || widthValue > 624 || heightValue < 50 || heightValue > 819) {
                    // 使用 CommonUtils 来显示 Toast 消息
                    val tips =
                        getString(R.string.prompt_act)
                    if (!tips.isNullOrEmpty()) {
                        CommonUtils.showToast(tips)
                    }
                    return
                }

                // 隐藏键盘
                val activity = requireActivity()
                ViewUtils.hideKeyboard(activity)
                // 切换刀路图编辑按钮显示
                var isShow =
                    tattooPageManageViewModel.isShowEdit().value
                // A null LiveData value counts as false, so the first toggle sets it to true.
                if (isShow == null)
                    isShow = false
                tattooPageManageViewModel.isShowEdit().value = !isShow
                // 获取用户调整后的图片尺寸
                // 在 NavController 中添加参数
                val args = Bundle()
                // toInt cannot fail here because the same text already parsed in the range check.
                // The navigation that follows pops the back stack up to and including
                // cut_edit_fragment before opening tattooCutFragment.
                args.putInt("IMG_WIDTH", widthText.toString().toInt())
                args.putInt("IMG_HEIGHT", heightText.toString().toInt())
                // 将图片路径传递给下一个 Fragment
                args.putString("IMG_PATH", imagePath)

                // 跳转到 TattooCut 刀路编辑页面
                NavHostFragment.findNavController(this)
                    .navigate(
                        R.id.tattooCutFragment, args,
                        NavOptions.Builder()
                            .setPopUpTo(R.id.cut_edit_fragment, true)
                            .build()
                    )
            }

            // Opens the input prompt screen through the action defined for this fragment.
            R.id.cl_tutorial -> {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_imgSettingFragment_to_inputPromptFragment)
            }
        }
    }

    /**
     * 获取图片的实际尺寸（以毫米为单位，四舍五入）
     * @param imagePath 图片路径
     * @param assumedDPI 无法从EXIF获取DPI时使用的默认DPI
     * @return IntArray，数组包含两个元素：宽度和高度
     */
    private fun getImageSize(imagePath: String, assumedDPI: Int): IntArray {
        // 创建一个只解码边界的BitmapFactory.Options对象
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight. These are -1
        // when the file cannot be decoded.
        options.inJustDecodeBounds = true

        // 解码位图（未实际加载到内存中）
        BitmapFactory.decodeFile(imagePath, options)

        // 获取图片的像素尺寸
        val widthInPixels = options.outWidth
        val heightInPixels = options.outHeight

        // 尝试从EXIF数据中获取DPI
        var dpi = -1
        // dpi starts at -1, which means no EXIF value. It stays -1 if the tag is missing or empty,
        // or if reading EXIF throws IOException.
        try {
            val exif = ExifInterface(imagePath)
            val xRes = exif.getAttribute(ExifInterface.TAG_X_RESOLUTION)
            if (!xRes.isNullOrEmpty()) {
                // 解析分数形式的分辨率，并计算DPI值
                val parts = xRes.split("/")
                // The resolution is stored as a fraction. Integer division gives "72/1" -> 72 and
                // "723/10" -> 72. A zero denominator leaves dpi at -1.
                if (parts.size == 2) {
                    val numerator = parts[0].toInt()
                    val denominator = parts[1].toInt()
                    if (denominator != 0) { // 防止除以零的情况
                        dpi = numerator / denominator
                    }
                } else {
                    // A value without a slash is parsed as a whole number.
                    dpi = xRes.toInt()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // 如果无法从EXIF数据中获取DPI，则使用默认值
        if (dpi == -1) {
            // Falls back to the DPI passed in by the caller.
            dpi = assumedDPI // 假设的DPI
        }

        // 将像素尺寸转换为毫米（四舍五入）, 1 inch = 25.4 mm
        val widthMm = widthInPixels.toFloat() / dpi * 25.4
        // Width is pixels / dpi * 25.4, rounded. For 720 px at 72 dpi that is 10 inches, or 254
        // mm.
        val widthInMm = widthMm.roundToInt()
        // Height divides the unrounded width by the pixel aspect ratio. For 720x360 px that is 254
        // / 2 = 127 mm, so the two values keep the image's proportions.
        val heightInMm = (widthMm / (widthInPixels.toFloat() / heightInPixels)).roundToInt()

        // Returns width first, then height, matching imgSize[0] and imgSize[1] in the picker
        // callback.
        return intArrayOf(widthInMm, heightInMm)
    }
}
