/*
 * Holds the saved state of a sticker element. The constructor fetches the sticker's url through
 * Glide as a file, blocking until it arrives, and copies it to the note's Sticker/<stickerId>
 * path. It records the flip flag and whether the copy worked. toElement posts applyToElement, so
 * the flip and load2 calls run on the view's message queue after the element is returned.
 */
package com.pelrinia.printer.util.save

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.StickerElement
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutionException

open class StickerState : State<StickerElement> {
    var isFlip = false
    var stickerId: Long = 0
    private var url: String?
    override fun getElement(layout: NoteLayout): StickerElement {
        return StickerElement(layout.context)
    }

    override fun toElement(layout: NoteLayout): StickerElement {
        val element = super.toElement(layout)
        if (!TextUtils.isEmpty(url)) {
            // Posted only when a url exists. With no url, the element keeps its defaults.
            element.post { applyToElement(this, element) }
        }
        return element
    }

    var isSaveSuccess = false

    /**
     * Runs before either constructor body, and the second constructor assigns the same fields
     * again before reading the element.
     */
    init {
        isFlip = false
        url = null
    }

    constructor() : super()

    constructor(noteId: Long, element: StickerElement?) : super(element) {
        isFlip = false
        url = null
        // A null element throws here.
        stickerId = element!!.stickerId
        val stickerFullPath = CommonUtils.joinPath(com.bumptech.glide.FileBitmapFunctions.rootDir, "res", "Note", noteId.toString(), "Sticker", stickerId.toString())

        val outputFile = File(stickerFullPath)
        val parentFile = outputFile.parentFile
        // The parent is the note's Sticker folder, created on first use.
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }

        isFlip = element.flipped
        url = element.url
        var result = false
        if (!url.isNullOrEmpty()) {
            try {
                val app = MyApp.instance   // 获取当前上下文
                val file = Glide.with(app)
                    .`as`(File::class.java)
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .load(url)
                // submit().get() blocks the calling thread until Glide finishes, which
                // runnSaveStep allows by running on the io scheduler. skipMemoryCacheOf(true)
                // bypasses Glide's memory cache for this load.
                val result2 = file.submit().get()
                // 把file实例拷贝到outputFile实例后，outputFile实例就有内容了
                result = CommonUtils.copyFile(result2, outputFile)
            } catch (e: ExecutionException) {
                result = false
            } catch (e: InterruptedException) {
                result = false
            }
            isSaveSuccess = result
        } else {
            // No url means there is nothing to copy, so the state counts as saved.
            isSaveSuccess = true
        }
    }

    /**
     * Decodes a drawable resource and writes it to the file as PNG at quality 100. Any exception
     * yields false.
     */
    private fun saveResourceToFile(resourceId: Int, file: File): Boolean {
        return try {
            val bitmap = BitmapFactory.decodeResource(MyApp.instance.resources, resourceId)
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    companion object {
        /**
         * load2 receives both the sticker id and the url stored in the state.
         */
        fun applyToElement(state: StickerState, element: StickerElement) {
            element.setFlip(state.isFlip)
            element.load2(state.stickerId, state.url)
        }
    }
}
