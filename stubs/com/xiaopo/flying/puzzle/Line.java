// Stands in for PuzzleView (xiaopo/PuzzleView) Line: the direction of a dividing line.
package com.xiaopo.flying.puzzle;

public interface Line {
    enum Direction { HORIZONTAL, VERTICAL }
}
