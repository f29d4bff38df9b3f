/*
 * Opens the PictureSelector gallery for a given media type and selection range, after checking the
 * media read permission for the running SDK level: READ_MEDIA_IMAGES from Android 13 (TIRAMISU)
 * on, READ_EXTERNAL_STORAGE before. If that permission is granted, the gallery opens at once.
 * Otherwise a PicturePermissionPopupView is shown, whose callback opens the same gallery and whose
 * closeCallback runs popupViewClose. openGallery2 sets up the selector with Glide loading,
 * ImageCompressEngine compression and a language code derived from the saved USER_LANGUAGE
 * preference, then forwards the picked list or the cancel to the caller's lambdas.
 */
package com.pelrinia.printer.picture.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.ContextCompat
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelrinia.printer.picture.window.PicturePermissionPopupView
import com.pelrinia.printer.util.ImageCompressEngine
import com.pelrinia.printer.util.PopupUtils
import prefs.PrefsHolder
import java.util.Locale

object PictureSelectorUtil {

    /**
     * 图片选择
     */
    fun pictureImgSelector(context: Context, //Activity内容
                           maxSelectNum: Int, //最大选择数量
                           minSelectNum: Int, //最小选择数量
                           onResult: (ArrayList<LocalMedia>) -> Unit, //成功的回调
                           onCancel: (() -> Unit)?, //取消的回调
                           selectMimeType: Int, //选择的媒体类型
                           popupViewClose: (() -> Unit)?
    ) {
        //检查权限
        if (ContextCompat.checkSelfPermission(
                        context,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                        else Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            // On the granted path no popup is created, so popupViewClose is never called.
            openGallery2(context, maxSelectNum, minSelectNum, onResult, onCancel, selectMimeType)
        } else {
            // 权限警告
            val it = PicturePermissionPopupView(context)
            it.version = ""
            it.closeCallback = { popupViewClose?.invoke() }
            // The popup only stores this lambda; when it runs, the gallery opens with exactly the
            // same arguments as on the granted path.
            it.callback = {
                openGallery2(context, maxSelectNum, minSelectNum, onResult, onCancel, selectMimeType)
            }

            PopupUtils.showCenterPopup(it, false, false)
        }
    }

    // 图片选择-单选
    fun pictureImgSelectorSingle(context: Context, //Activity内容
                                 maxSelectNum: Int, //最大选择数量
                                 onResult: (ArrayList<LocalMedia>) -> Unit, //成功的回调
                                 onCancel: (() -> Unit)? = null //取消的回调
    ) {
        // Fixes the minimum at 1, limits the gallery to images and passes no popup close handler.
        // The maximum still comes from the caller, so a true single pick needs maxSelectNum of 1.
        pictureImgSelector(context, maxSelectNum, 1, onResult, onCancel, SelectMimeType.ofImage(), null)
    }

    /**
     * 打开图库
     */
    fun openGallery2(context: Context, //Activity内容
                     maxSelectNum: Int, //最大选择数量
                     minSelectNum: Int, //最小选择数量
                     onResult: (ArrayList<LocalMedia>) -> Unit, //成功的回调
                     onCancel: (() -> Unit)?, //取消的回调
                     selectMimeType: Int //选择的媒体类型
    ) {
        //设置语言类型
        PictureSelector.create(context)
                .openGallery(selectMimeType)
                .setLanguage(getPictureSelectorLanguage())
                .setImageEngine(GlideEngine)
                .setMaxSelectNum(maxSelectNum)
                .setMinSelectNum(minSelectNum)
                .setCompressEngine(ImageCompressEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) = onResult(result)
                    // onCancel is optional; a null handler turns cancelling into a no-op.
                    override fun onCancel() { onCancel?.invoke() }
                })
    }

    /**
     * A missing or "default" preference falls back to the device locale's language code, and the
     * resulting string is mapped to the integer that setLanguage takes, with any unlisted value
     * giving 2 (English). The "zh-rTW" and "zh-rHK" cases can only match a stored preference,
     * since Locale.language yields just "zh". Example: no preference on a Korean device gives
     * "ko", hence 3.
     */
    private fun getPictureSelectorLanguage() =
        //当前的语言类型
        when (PrefsHolder.mSp.getString("USER_LANGUAGE", "default").let { systemLanguage ->
            when (systemLanguage) {

                "default" -> Locale.getDefault().language
                else -> systemLanguage
            }
        }) {
            //中文
            "zh" -> 0
            "zh-rTW", "zh-rHK" -> 1
            //英语
            "en" -> 2
            //韩语
            "ko" -> 3
            //德语
            "de" -> 4
            //法语
            "fr" -> 5
            //日语
            "ja" -> 6
            //意大利语
            "it" -> 14
            //印度尼西亚语
            "in" -> 16
            //越南语
            "vi" -> 15
            //荷兰语
            "nl" -> 17
            //土耳其语
            "tr" -> 18
            //泰国语
            "th" -> 19
            //印地语
            "hi" -> 20
            //俄语
            "ru" -> 11
            //葡萄牙语
            "pt" -> 9
            //西班牙语
            "es" -> 8
            else -> 2
        }
}
