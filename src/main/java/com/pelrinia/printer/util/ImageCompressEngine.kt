/*
 * Compresses the images the picture selector hands over using Luban, and sends Luban's compress
 * events to a MultiDelegate built around the selector's callback; logDebug writes debug logs under
 * tags that start with MyAppLog_.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.sessions.LubanCompressHooks
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.pelrinia.printer.print.ui.MultiDelegate
import top.zibin.luban.Luban

class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener
    ) {
        // Luban leaves sources under 100 KB uncompressed.
        Luban.with(context).load(source).ignoreBy(100).setRenameListener(LubanCompressHooks(7)).filter(LubanCompressHooks(8))
            .setCompressListener(MultiDelegate(call)).launch()
    }

    companion object {
        fun logDebug(msg: String, tag: String) {
            Log.d("MyAppLog_" + tag, msg)
        }
    }
}
