package compress

import java.io.File
import top.zibin.luban.OnNewCompressListener

/** What the compress task reports for each picked image, keyed by its source. */
interface CompressCallback : OnNewCompressListener {
    override fun onStart()

    override fun onSuccess(source: String, compressFile: File)

    override fun onError(source: String, e: Throwable)
}
