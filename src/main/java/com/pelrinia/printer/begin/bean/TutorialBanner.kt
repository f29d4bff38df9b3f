/*
 * Pairs an image resource with its text for one tutorial banner.
 */
package com.pelrinia.printer.begin.bean

data class TutorialBanner(
        val srcImg: Int,
        val content: String
)
