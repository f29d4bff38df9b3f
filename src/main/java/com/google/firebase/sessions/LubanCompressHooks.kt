package com.google.firebase.sessions

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.OnRenameListener

/** The compress engine's Luban hooks under this name: kind 7 names the output, kind 8 leaves GIFs uncompressed. */
class LubanCompressHooks(kind: Int) : OnRenameListener, CompressionPredicate {
    override fun rename(filePath: String) = "CMP_" + System.currentTimeMillis() + filePath.substring(filePath.lastIndexOf('.').coerceAtLeast(0))

    override fun apply(path: String) = !path.endsWith(".gif", true)
}
