/*
 * Passes download progress given as a percentage to one typeface row's progress bar, scaled to 0
 * to 1.
 */
package com.pelrinia.printer.diy.adapter

import com.pelrinia.printer.databinding.ItemTypefaceBinding

internal class TypefaceProgressCallback(
    private val binding: ItemTypefaceBinding
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // For example, an input of 50 sets the bar to 0.5.
        binding.progress.progress = progress / 100
    }
}
