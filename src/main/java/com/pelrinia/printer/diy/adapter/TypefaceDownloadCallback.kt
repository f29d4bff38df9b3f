/*
 * Ignores the File it receives and posts a UI-thread update that sets binding.progress to 1f.
 */
package com.pelrinia.printer.diy.adapter

import com.pelrinia.printer.databinding.ItemTypefaceBinding
import java.io.File

internal class TypefaceDownloadCallback(private val binding: ItemTypefaceBinding) : (File) -> Unit {
    override fun invoke(file: File) {
        binding.progress.post { binding.progress.progress = 1f }
    }
}
