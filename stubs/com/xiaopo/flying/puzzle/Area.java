// Stands in for PuzzleView (xiaopo/PuzzleView) Area: one cell of a puzzle layout.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

public interface Area {
    RectF getAreaRect();

    default float left() { return getAreaRect().left; }

    default float top() { return getAreaRect().top; }

    float centerX();

    float centerY();
}
