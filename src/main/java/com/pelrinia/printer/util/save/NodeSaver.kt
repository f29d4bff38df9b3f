/*
 * Saves a NoteLayout as a note. On an IO thread, runSaveStep adjusts the type for the printer
 * model and inserts or touches the database row. It then turns each child Element into a State,
 * copying image and sticker files, and renders a preview bitmap. The private save writes that
 * preview as WEBP and the states as JSON. Its Boolean result reaches runSaveDone on the main
 * thread, which clears hasNewElement on success and notifies the listener.
 */
package com.pelrinia.printer.util.save

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.gson.Gson
import com.brabenia.common.util.CommonUtils
import com.brabenia.room.bean.NoteRoom
import com.brabenia.room.impl.DatabaseImpl
import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.GridElement
import com.pelrinia.printer.diy.view.element.ImageElement
import com.pelrinia.printer.diy.view.element.QrcodeElement
import com.pelrinia.printer.diy.view.element.StickerElement
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.util.PrinterModelUtils
import app.database.AppDataAccess
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

open class NodeSaver {
    /** 保存页面到数据库和文件 */
    fun save(layout: NoteLayout, type: Int, listener: ResultListener?) {
        // runSaveStep emits exactly one Boolean; the work runs on the io scheduler and the
        // callback runs on the main thread.
        Observable.create<Boolean> { emitter ->
            runSaveStep(this, type, layout, emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { success -> runSaveDone(layout, listener, success) }
            .subscribe()
    }

    /** 以默认宽度保存状态列表 */
    fun save(id: Long, list: List<State<*>>) {
        // Uses a default width of 48 mm and writes no preview.
        save(id, 48f, list, null)
    }

    /**
     * 保存页面到预览
     */
    private fun save(id: Long, widthMm: Float, list: List<State<*>>, previewBitmap: Bitmap?): Boolean {
        // 保存数据到 json file
        val note = Note(widthMm, list)
        // The JSON string is built before the preview is written, but it is stored only after the
        // preview write succeeds.
        val json = Gson().toJson(note)

        // 保存 preview
        if (previewBitmap != null) {
            val previewPath = com.bumptech.glide.FileBitmapFunctions.getNotePreviewPath(id)
            try {
                FileOutputStream(previewPath).use { fos ->
                    previewBitmap.compress(Bitmap.CompressFormat.WEBP, 75, fos)
                }
            } catch (e: Exception) {
                // A failed preview write returns false before any JSON is written.
                return false
            }
        }
        val jsonFile = com.bumptech.glide.FileBitmapFunctions.getNoteJsonFile(id)
        val jsonParentFile = jsonFile.parentFile
        // Creates the JSON file's parent folders if they do not exist.
        if (!jsonParentFile.exists()) {
            jsonParentFile.mkdirs()
        }
        try {
            FileWriter(jsonFile).use { w ->
                w.write(json)
                w.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    companion object {
        @JvmStatic fun runSaveStep(
            saver: NodeSaver,
            type: Int,
            layout: NoteLayout,
            emitter: ObservableEmitter<Boolean>
        ) {
            val model = PrinterModelUtils.model
            var newType = type
            // The type is offset by printer model: type 1 becomes 21 on D20 and 22 on D21, and
            // stays 1 on any other model.
            if ("D20" == model) {
                newType += 20
            } else if ("D21" == model) {
                newType += 21
            }

            var nid = layout.noteId
            val dao = (AppDataAccess.getInstance() as DatabaseImpl).noteDao()
            if (dao != null) {
                // Looks up the row by noteId and the adjusted type. If there is none, a new row is
                // inserted and its returned id becomes the note id. With a null dao, the layout's
                // noteId is kept.
                val room = dao[nid, newType]
                if (room == null) {
                    // 新插入
                    val printerWidth = layout.widthMm
                    nid = dao.insert(NoteRoom(newType, printerWidth))
                } else {
                    // 更新时间
                    dao.updateTimemillis(nid, System.currentTimeMillis())
                }
            }

            // Written back so that later saves hit the same row and the state constructors below
            // use this id in their paths.
            layout.noteId = nid
            layout.currentType = newType

            // The note's resource folder is created before the image and sticker states copy files
            // into it.
            val resPath = CommonUtils.joinPath(com.bumptech.glide.FileBitmapFunctions.rootDir, "res", "Note", nid.toString())
            File(resPath).mkdirs()

            var isContinueSave = true

            val list: MutableList<State<*>> = ArrayList()
            var i = 0
            val size = layout.childCount
            while (i < size) {
                val view = layout.getChildAt(i) as Element
                var state: State<*>? = null
                // Type codes map to states: 0 and 6 are text, 1 is grid, 2 is image, 4 is sticker
                // and 5 is qrcode. Any other type, such as 3, is skipped with no state.
                when (view.type) {
                    0, 6 -> state = TextState(view as TextElement)
                    1 -> state = GridState(view as GridElement)
                    2 -> {
                        val imageState = ImageState(nid, view as ImageElement)
                        state = imageState
                        isContinueSave = imageState.isSaveSuccess
                    }
                    4 -> {
                        val sa = StickerState(nid, view as StickerElement)
                        state = sa
                        // A sticker or image that could not be copied ends the save early; no
                        // preview or JSON is written.
                        isContinueSave = sa.isSaveSuccess
                    }
                    5 -> state = QrcodeState(view as QrcodeElement)
                }
                if (state != null) {
                    list.add(state)
                }
                // Checked after every child, but only image and sticker children can set the flag
                // to false.
                if (!isContinueSave) {
                    emitter.onNext(false)
                    return
                }
                i++
            }
            val width = layout.width
            val height = layout.getContentHeight()
            val bitmap: Bitmap
            // Bitmap.createBitmap rejects zero dimensions, so a layout with no width or no content
            // height gets a blank 1x1 preview instead.
            if (width == 0 || height == 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            } else {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // The white fill shows through wherever the drawn layout is transparent.
                canvas.drawColor(Color.WHITE)
                layout.draw(canvas)
            }

            emitter.onNext(saver.save(nid, layout.widthMm, list, bitmap))
        }

        fun runSaveDone(layout: NoteLayout, listener: ResultListener?, success: Boolean) {
            if (success) {
                // Clearing the flag on success only means a failed save leaves the layout still
                // marked as having new elements.
                layout.hasNewElement = false
            }
            listener?.onResult(success)
        }
    }
}
