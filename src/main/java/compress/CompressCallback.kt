package compress

import java.io.File

/** What the compress task reports for each picked image, keyed by its source. */
interface CompressCallback {
    fun onStart()

    fun onSuccess(source: String, compressFile: File)

    fun onError(source: String, e: Throwable)
}
