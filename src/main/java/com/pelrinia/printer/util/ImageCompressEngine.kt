package com.pelrinia.printer.util

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.internal.measurement.W1_2
import com.google.firebase.sessions.n_2
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.pelrinia.printer.print.ui.MultiDelegate
import compress.CompressItem
import compress.CompressResultHandler
import compress.CompressTask
import compress.ImageItem
import compress.UriItem
import java.io.File

/**
 * Compresses the picked images one at a time and reports the results to call through
 * MultiDelegate.
 */
class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener
    ) {
        val params = W1_2(9, false).also {
            it.b = context
        }

        val items = ArrayList<CompressItem>()
        // i starts at -1 so that the first item gets index 0, matching its position in source.
        var i = -1

        params.c_2 = items

        source.map<Uri, CompressItem> {
            i++
            return@map when (val item: Any = it) {
                is String -> ImageItem(i, 1, item)
                is File -> ImageItem(i, 0, item)
                is Uri -> UriItem(params, item, i)
                else -> throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
            }
        }.let {
            items.addAll(it)
        }
        val listener = n_2(7)
        val multiCallback = n_2(8)
        val delegate = MultiDelegate(call)

        val resultHandler = CompressResultHandler().apply {
            bitmaps = null
            startListener = listener
            callback = delegate
            finishListener = multiCallback
            // Messages for this handler go through the main looper, so resultHandler handles them
            // on the main thread.
            handler = Handler(Looper.getMainLooper(), this)
            quality = 100
        }

        if (items.isNotEmpty()) {
            items.iterator().also {
                while (it.hasNext()) {
                    val next = it.next()
                    // SERIAL_EXECUTOR runs the tasks one after another, in the order they were
                    // queued.
                    AsyncTask.SERIAL_EXECUTOR.execute(
                        CompressTask(resultHandler, params.b as Context, 0, next)
                    )
                    // items is the same list object stored in params, so that list is empty once
                    // every task has been queued.
                    it.remove()
                }
            }
        } else {
            // An empty source reports an error through the delegate instead of finishing silently.
            delegate.onError("", NullPointerException("image file cannot be null"))
        }
    }

    companion object {
        /**
         * The tag gets a prefix; for example, tag "Print" logs as "MyAppLog_Print".
         */
        fun logDebug(msg: String, tag: String) {
            Log.d("MyAppLog_" + tag, msg)
        }
    }
}
