/*
 * Serves as three callbacks over one untyped target, chosen by which interface method is called:
 * an OkHttp EventListener.Factory that hands back the target, a TabLayoutMediator strategy that
 * builds tab views from a ViewPager2, and an RxJava SingleOnSubscribe that crops a bitmap from an
 * ImgEditView. The crop path reads the source file's bounds and maps the view's fractional crop
 * rectangle to source pixels. It then widens thin crops and picks a downsampling factor from the
 * crop's share of the view. Finally it decodes just that region with BitmapRegionDecoder.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PrinterModelUtils
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.FileInputStream
import java.io.IOException
import math.MathUtils
import okhttp3.Call
import okhttp3.EventListener

/**
 * Each interface method casts target to the one type it needs, so a target of the wrong type
 * throws ClassCastException.
 */
class TattooCallbackAdapter(
    val target: Any?,
    val mode: Int
) : SingleOnSubscribe<Bitmap>,
    EventListener.Factory, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Every call gets the same target instance as its listener.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val viewPager2 = target as ViewPager2?
        val context: Context = viewPager2!!.context
        // Inflated with no parent; setCustomView below attaches it to the tab.
        val customView = LayoutInflater.from(context).inflate(R.layout.item_tab_selected_bold, null)
        val icon = customView.findViewById<ImageView>(R.id.iv_icon)
        val text = customView.findViewById<TextView>(R.id.tv_title)

        // When isN20Series is true there are two tabs, otherwise three; a position outside these
        // cases keeps the layout's own icon and text.
        if (PrinterModelUtils.isN20Series) {
            when (position) {
                0 -> {
                    icon.setImageResource(R.mipmap.ic_text)
                    text.text = context.getString(R.string.home)
                }
                1 -> {
                    icon.setImageResource(R.mipmap.ic_add_tattoo)
                    text.text = context.getString(R.string.zhituwen)
                }
            }
        } else {
            when (position) {
                0 -> {
                    icon.setImageResource(R.mipmap.ic_text)
                    text.text = context.getString(R.string.home)
                }
                1 -> {
                    icon.setImageResource(R.mipmap.ic_tattoo)
                    text.text = context.getString(R.string.qrcode)
                }
                2 -> {
                    icon.setImageResource(R.mipmap.ic_add_tattoo)
                    text.text = context.getString(R.string.zhituwen)
                }
            }
        }

        tab.setCustomView(customView)
    }

    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        val defaultValue = ImgEditView.DEFAULT_VALUE
        val mimgEditView = target as ImgEditView
        val mOptions = BitmapFactory.Options()
        // This first pass reads only the file's width and height, without allocating pixels.
        mOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(mimgEditView.mTattooImageView?.tattooImgPath, mOptions) // 获取原始图片的宽高
        // If either bound is zero the image size is unknown and nothing below runs.
        if (mOptions.outWidth != 0 && mOptions.outHeight != 0) {
            // imgEditViewRectF holds left, top, right and bottom as fractions of the image, so for
            // example 0.25 of a 4000-pixel width gives 1000.
            val cropRect = Rect(
                Math.round(mimgEditView.imgEditViewRectF[0] * mOptions.outWidth),
                Math.round(mimgEditView.imgEditViewRectF[1] * mOptions.outHeight),
                Math.round(mimgEditView.imgEditViewRectF[2] * mOptions.outWidth),
                Math.round(mimgEditView.imgEditViewRectF[3] * mOptions.outHeight)
            )

            // 对剪切框的边界进行微调，防止剪切时宽高误差
            val cropRectWidth = cropRect.width()
            val cropRectHeight = cropRect.height()
            var ratio = cropRectWidth.toFloat() / cropRectHeight.toFloat()
            val increaseHeight = 50
            val increaseWidth = 50
            // Pads a crop thinner than 50 pixels up to 50 on its short side and stretches the long
            // side by the original ratio. For example, 120x30 has ratio 4: bottom grows by 20 to
            // give height 50, then n = 50*4-120 = 80, so right grows by 80 to give width 200.
            if (cropRectWidth >= cropRectHeight) {
                if (cropRectHeight < increaseHeight) {
                    cropRect.bottom += increaseHeight - cropRectHeight
                    val n = increaseHeight * ratio - cropRectWidth
                    if (n > 0) {
                        cropRect.right = MathUtils.round(cropRect.right + n)
                    }
                }
            }
            // This is the mirror case for tall crops: 30x120 gives ratio 0.25, right grows by 20
            // to width 50, then n = 50/0.25-120 = 80, so bottom grows by 80.
            if (cropRectHeight >= cropRectWidth) {
                if (cropRectWidth < increaseWidth) {
                    cropRect.right += increaseWidth - cropRectWidth
                    val n = increaseWidth / ratio - cropRectHeight
                    if (n > 0) {
                        cropRect.bottom = MathUtils.round(cropRect.bottom + n)
                    }
                }
            }

            //图片旋转了90或270度时，返回的原始图片的宽高是相反的，但剪切框是正的，所以这里也将原始图片的宽高对调
            val rotation = (com.bumptech.glide.FileBitmapFunctions.getExifRotation(mimgEditView.mTattooImageView?.tattooImgPath)
                    + (mimgEditView.mTattooImageView?.tattooImgRotation ?: 0f).toInt()) % 360
            // Swaps width and height with three xors, needing no temporary; cropRect is already
            // built, so the swap only feeds the sample-size ratios below.
            if (rotation == 90 || rotation == 270) {
                mOptions.outWidth = mOptions.outWidth xor mOptions.outHeight
                mOptions.outHeight = mOptions.outWidth xor mOptions.outHeight
                mOptions.outWidth = mOptions.outWidth xor mOptions.outHeight
            }
            val w =
                mimgEditView.imgEditViewRectF[2] - mimgEditView.imgEditViewRectF[0]
            val h = mimgEditView.imgEditViewRectF[3] - mimgEditView.imgEditViewRectF[1]
            // 设定目标宽高与原始宽高的比（除以图片控件的宽高，相当于把图片宽高放大或缩小到与图片控件的宽高一致，
            // 之所以不用具体的宽和高，一是图片未能铺满控件，比如长宽比很大时，二是为了能精确地剪切到原始图片）
            val widthRatio = Math.ceil(
                (mOptions.outWidth * w / mimgEditView.baseWidth).toDouble()
            ).toInt().toDouble()
            val heightRatio = Math.ceil(
                (mOptions.outHeight * h / mimgEditView.baseHeight).toDouble()
            ).toInt().toDouble()

            // 缩放比，由于是固定比例缩放，只用宽或高中的一个数据进行计算即可
            mOptions.inSampleSize = Math.max(widthRatio, heightRatio).toInt()
            mOptions.inJustDecodeBounds = false
            // RGB_565 uses two bytes per pixel and keeps no alpha channel.
            mOptions.inPreferredConfig = Bitmap.Config.RGB_565

            // 根据尺寸参数使用BitmapRegionDecoder进行剪切
            //BitmapRegionDecoder区域解码器的方式，可以加载Bitmap中原始矩形区域的内容。应用于加载超大图片或想要获取图像中某块区域的内容，
            // 就非常有用。并且可以应用图片的压缩操作。
            var bitmapRegionDecoder: BitmapRegionDecoder? = null
            // If the file cannot be opened, subscribe emits the error and returns.
            try {
                // use closes the stream once newInstance returns.
                bitmapRegionDecoder = FileInputStream(
                    mimgEditView.mTattooImageView?.tattooImgPath
                ).use { BitmapRegionDecoder.newInstance(it, false) }
            } catch (e: IOException) {
                e.printStackTrace()
                emitter.onError(e)
                return
            }
            // cropRect is in source pixels, and the region comes back downscaled by inSampleSize.
            // A null result emits an error.
            val bitmap = try {
                bitmapRegionDecoder!!.decodeRegion(cropRect, mOptions)
            } finally {
                // This runs whether decodeRegion returns or throws, releasing the decoder's native
                // memory.
                bitmapRegionDecoder!!.recycle()
            }

            if (bitmap != null) {
                emitter.onSuccess(bitmap)
            } else {
                emitter.onError(IOException("Region could not be decoded"))
            }
        }
    }
}
