// Stands in for PuzzleView (xiaopo/PuzzleView) PuzzleLayout: splits the outer bounds into areas.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

public interface PuzzleLayout {
    void setOuterBounds(RectF bounds);

    void layout();

    int getAreaCount();

    Area getArea(int position);
}
