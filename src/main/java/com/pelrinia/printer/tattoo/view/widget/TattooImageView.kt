/*
 * Image view that shows a tattoo picture with a filter, contrast and brightness. Inside
 * FileBitmapFunctions.launchIo, the filter is applied to a source picked by isCorp: the file at
 * tattooImgPath when false, a copy of cropBitmap when true. The filtered result is kept in
 * tattooBitmap. Contrast and brightness are then applied to that filtered bitmap for display. The
 * contrast and brightness setters read tattooBitmap, so a filter pass must have run first.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.FileBitmapFunctions
import com.pelrinia.printer.diy.view.ImageFilters
import org.opencv.algorithm.OpenCVUtils

class TattooImageView(context: Context) : AppCompatImageView(context) {

    /**
     * 滤镜
     */
    var tattooImgFilterId: Int = 0

    /**
     * 纹身期望旋转角度
     */
    var tattooImgRotation = 0f

    /**
     * 是否启用裁剪
     */
    var isCorp = false

    /**
     * 经过滤镜的bitmap
     */
    var tattooBitmap: Bitmap? = null

    /**
     * 待裁剪的Bitmap
     */
    var cropBitmap: Bitmap? = null

    /**
     * 原始本地图片
     */
    var tattooImgPath = ""

    /**
     * 图片对比度
     */
    var tattooImgContrast = 0

    /**
     * 图片亮度
     */
    var tattooImgBrightness = 0
    var flipX = 1.0f
    var flipY = 1.0f

    /**
     * Precondition: tattooBitmap must already be set by setBitmapFilter or refreshFilter, or the
     * non-null assertion throws.
     */
    fun setBitmapContrast(content: Int) {
        tattooImgContrast = content
        OpenCVUtils.adjustContrastAndBrightness(
            tattooImgContrast, tattooBitmap!!, tattooImgBrightness
        ).also { setImageBitmap(it) }
    }

    fun setBitmapBrightness(content: Int) {
        tattooImgBrightness = content
        OpenCVUtils.adjustContrastAndBrightness(
            tattooImgContrast, tattooBitmap!!, tattooImgBrightness
        ).also { setImageBitmap(it) }
    }

    /**
     * The source is decoded or copied afresh on every call, so a new filter never stacks on an
     * earlier filtered result. When isCorp is true, cropBitmap must be non-null.
     */
    fun setBitmapFilter(filterId: Int) {
        FileBitmapFunctions.launchIo {
            tattooImgFilterId = filterId
            val bitmap =
                (if (!isCorp) BitmapFactory.decodeFile(tattooImgPath) else Bitmap.createBitmap(cropBitmap!!))
            tattooBitmap = ImageFilters.applyFilterAsync(bitmap!!, bitmap.width, tattooImgFilterId)
            OpenCVUtils.adjustContrastAndBrightness(
                tattooImgContrast, tattooBitmap!!, tattooImgBrightness
            ).also { bitmap -> setImageBitmap(bitmap) }
        }
    }

    /**
     * Reruns the same pipeline with the stored filter id, picking up changes to the path, the crop
     * bitmap or isCorp.
     */
    fun refreshFilter(){
        FileBitmapFunctions.launchIo {
            val bitmap =
                (if (!isCorp) BitmapFactory.decodeFile(tattooImgPath) else Bitmap.createBitmap(cropBitmap!!))
            tattooBitmap = ImageFilters.applyFilterAsync(bitmap!!, bitmap.width, tattooImgFilterId)
            OpenCVUtils.adjustContrastAndBrightness(
                tattooImgContrast, tattooBitmap!!, tattooImgBrightness
            ).also { bitmap -> setImageBitmap(bitmap) }
        }
    }
}
