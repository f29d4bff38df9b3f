/*
 * Wraps one material bitmap for preview and offers two background actions. download saves it to
 * the gallery, and saveEditFile writes it to a temporary PNG and hands back the path. Each action
 * runs on the IO dispatcher and invokes its callback on the main thread.
 */
package com.pelrinia.printer.tattoo.vm

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.FileBitmapFunctions
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TattooMaterialPreview(val mOriBitmap: Bitmap) : ViewModel() {
    /**
     * 下载图片
     */
    fun download(callback: () -> Unit) {
        // The application instance is used as the context, so no view or activity is held by the
        // launched coroutine.
        val context: MyApp = MyApp.instance
        viewModelScope.launch(Dispatchers.IO) {
            CommonUtils.saveBitmapToGallery(
                context,
                mOriBitmap,
                System.currentTimeMillis().toString(),
                "from Tattoo Material"
            )
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    /**
     * 保存文件
     */
    fun saveEditFile(callback: (String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The current time in milliseconds names the file, and the path may be null. The
            // callback receives it unchanged and must handle null.
            val path = FileBitmapFunctions.saveTempPng(System.currentTimeMillis(), mOriBitmap)
            withContext(Dispatchers.Main) {
                callback(path)
            }
        }
    }
}
