/*
 * Handles a tap on one typeface row. The row's progress bar value picks the action: a finished
 * download selects the typeface, and a zero value starts a download. Selection updates the
 * adapter's selectedPosition, repaints the affected rows and reports to itemListener. A download
 * needs a connected active network; otherwise the shared error toast is shown.
 */
package com.pelrinia.printer.diy.adapter

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.retrofit.download.FileDownloader
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.ItemTypefaceBinding

/**
 * 字体点击
 */
class TypefaceClickListener(private val holder: TypefaceAdapter.TypefaceItemHolder,
                            private val adapter: TypefaceAdapter,
                            private val binding: ItemTypefaceBinding) : View.OnClickListener {

    override fun onClick(v: View) {
        // If the holder has no current adapter position, the click is ignored instead of indexing
        // items with -1.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val bean = adapter.items!![position]
            val progress = binding.progress.progress
            var file = com.bumptech.glide.FileBitmapFunctions.getTypefaceFile(bean.goodsName)
            // A progress of 1 counts as downloaded only if the file is also on disk. A progress of
            // 1 with the file missing matches neither branch, so nothing happens.
            if (progress == 1f && file.exists()) {
                val previous = adapter.selectedPosition
                adapter.selectedPosition = position
                // Both the old and the new row are refreshed, so only one row shows as selected.
                if (previous != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(previous)
                }
                if (adapter.selectedPosition != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
                adapter.itemListener?.onSelected(bean)
            } else if (progress == 0f) {
                // The ConnectivityManager is looked up once and then cached on the adapter for
                // every row.
                if (adapter.connectivityManager == null) {
                    adapter.connectivityManager = v.context.getSystemService(ConnectivityManager::class.java)
                }
                val info: NetworkInfo? = adapter.connectivityManager?.activeNetworkInfo
                if (info != null) {
                    if (info.state == NetworkInfo.State.CONNECTED) {
                        // Any value between 0 and 1 matches neither branch. Setting 0.01 at once
                        // means further taps are ignored until the bar is back at 0 or reaches 1.
                        binding.progress.progress = 0.01F
                        FileDownloader.download(bean.placeUrl, file, TypefaceDownloadCallback(binding))
                    } else {
                        val toast = v.context.getString(R.string.network_error)
                        // The toast is shown only when the resource string is non-empty, and it
                        // reuses the shared text view and toast in CommonUtils.
                        if (toast.isNotEmpty()) {
                            CommonUtils.textView.text = toast
                            CommonUtils.toast.duration = Toast.LENGTH_SHORT
                            CommonUtils.toast.show()
                        }
                    }
                } else {
                    val toast = v.context.getString(R.string.network_error)
                    if (toast.isNotEmpty()) {
                        CommonUtils.textView.text = toast
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                }
            }
        }
    }
}
