package drawing;

import android.graphics.Canvas;

/**
 * Receives a view's measure, layout and draw passes; measuring returns a MeasureResult.
 */
public interface ViewDelegate {
    MeasureResult onMeasure(int widthMeasureSpec, int heightMeasureSpec);
    void onLayout(boolean changed, int left, int top, int right, int bottom);
    void onDraw(Canvas canvas);
}
