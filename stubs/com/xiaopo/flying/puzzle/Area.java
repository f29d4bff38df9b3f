// Stands in for PuzzleView (xiaopo/PuzzleView) Area: one cell of a puzzle layout.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

public interface Area {
    RectF getAreaRect();

    float centerX();

    float centerY();
}
