package com.pelrinia.printer.preview

/** IMG dithers the page (error diffusion), DOC thresholds it for text. */
enum class PrintMode { IMG, DOC }
