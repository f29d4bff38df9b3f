/*
 * Runnable posted after a resize that refreshes the group's selection handles; every branch, the
 * else branch included, calls updateHandles, so the result is the same for any mode value.
 */
package com.pelrinia.printer.label.view

class LabelRefreshTask(private val labelViewGroup: LabelViewGroup, private val mode: Int) : Runnable {
    override fun run() {
        // The resize listeners in this package post it with modes 1, 2, 3 and 8, each matched by
        // its own branch but with identical effect.
        when (mode) {
            0 -> labelViewGroup.run {
                updateHandles()
            }
            1 -> labelViewGroup.run {
                updateHandles()
            }
            2 -> labelViewGroup.run {
                updateHandles()
            }
            3 -> labelViewGroup.run {
                updateHandles()
            }
            4 -> labelViewGroup.run {
                updateHandles()
            }
            5 -> labelViewGroup.run {
                updateHandles()
            }
            6 -> labelViewGroup.run {
                updateHandles()
            }
            7 -> labelViewGroup.run {
                updateHandles()
            }
            8 -> labelViewGroup.run {
                updateHandles()
            }
            9 -> labelViewGroup.run {
                updateHandles()
            }
            10 -> labelViewGroup.run {
                updateHandles()
            }
            else -> {
                labelViewGroup.run {
                    updateHandles()
                }
            }
        }
    }
}
