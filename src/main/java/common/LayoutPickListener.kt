/*
 * Receives the puzzle layout the user tapped, together with a theme number.
 */
package common

import com.xiaopo.flying.puzzle.PuzzleLayout

interface LayoutPickListener {
    fun onItemClick(layout: PuzzleLayout, theme: Int)
}
