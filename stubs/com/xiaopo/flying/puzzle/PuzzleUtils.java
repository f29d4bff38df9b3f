// Stands in for PuzzleView (xiaopo/PuzzleView) PuzzleUtils: the numbered straight layouts, one per piece count and theme.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

public final class PuzzleUtils {
    private PuzzleUtils() {}

    /** Rows of near-equal cells; the theme picks how many pieces share a row, the last row's cells widen to fill it. */
    public static PuzzleLayout getPuzzleLayout(int pieceCount, int theme) {
        return new NumberLayout(Math.max(pieceCount, 1), theme);
    }

    public static final class NumberLayout implements PuzzleLayout {
        private final int count, theme;
        private final RectF bounds = new RectF();
        private Area[] areas = new Area[0];

        NumberLayout(int count, int theme) {
            this.count = count;
            this.theme = theme;
        }

        public int getTheme() { return theme; }

        @Override
        public void setOuterBounds(RectF bounds) { this.bounds.set(bounds); }

        /**
         * Here the theme only shifts the column count and, when odd, fills the rows from the
         * bottom up; the library's numbered layouts instead cut a fixed pattern of lines for each
         * theme.
         */
        @Override
        public void layout() {
            int columns = (int) Math.round(Math.sqrt(count)) + theme % 3 - 1;
            columns = Math.max(1, Math.min(count, columns));
            int rows = (count + columns - 1) / columns;
            areas = new Area[count];
            float h = bounds.height() / rows;
            for (int i = 0; i < count; i++) {
                int row = theme % 2 == 0 ? i / columns : rows - 1 - i / columns;
                int inRow = Math.min(columns, count - i / columns * columns);
                float w = bounds.width() / inRow, left = bounds.left + i % columns * w, top = bounds.top + row * h;
                RectF rect = new RectF(left, top, left + w, top + h);
                areas[i] = new Area() {
                    public RectF getAreaRect() { return rect; }
                    public float centerX() { return rect.centerX(); }
                    public float centerY() { return rect.centerY(); }
                };
            }
        }

        @Override
        public int getAreaCount() { return count; }

        @Override
        public Area getArea(int position) { return areas[position]; }
    }
}
