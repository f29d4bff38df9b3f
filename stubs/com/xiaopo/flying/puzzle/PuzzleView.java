// Stands in for PuzzleView (xiaopo/PuzzleView): lays its images out in the areas of a PuzzleLayout,
// one piece per area in the order added, draws the dividing lines, and reports a tapped piece.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);

        void cancelSelect();

        void swapImg(int fromIndex, int toIndex);
    }

    protected final List<PuzzlePiece> puzzlePieces = new ArrayList<>();
    protected PuzzlePiece handlingPiece;
    private PuzzleLayout puzzleLayout;
    private final Paint linePaint = new Paint(), selectedPaint = new Paint();
    private boolean touchEnable = true, needDrawLine, needDrawOuterLine;
    private float piecePadding;
    private OnPieceSelectedListener onPieceSelectedListener;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setColor(Color.BLUE);
        selectedPaint.setStrokeWidth(4);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        puzzlePieces.clear();
        handlingPiece = null;
        layoutPuzzle();
        invalidate();
    }

    /** Puts the image into the next free area; extra images are ignored. */
    public void addPiece(Bitmap bitmap) {
        if (puzzleLayout == null || puzzlePieces.size() >= puzzleLayout.getAreaCount()) return;
        puzzlePieces.add(new PuzzlePiece(new BitmapDrawable(getResources(), bitmap), puzzleLayout.getArea(puzzlePieces.size())));
        invalidate();
    }

    /** Puts the bitmap into the piece at index with the contrast and brightness offsets (0 keeps it) and flips applied. */
    public void updatePiece(int contrast, int brightness, int index, boolean flipVertically, boolean flipHorizontally, Bitmap bitmap) {
        if (index < 0 || index >= puzzlePieces.size()) return;
        float c = 1 + contrast / 100f, b = brightness * 2.55f + 128 * (1 - c);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(new float[]{c, 0, 0, 0, b, 0, c, 0, 0, b, 0, 0, c, 0, b, 0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1, out.getWidth() / 2f, out.getHeight() / 2f);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        puzzlePieces.get(index).setDrawable(new BitmapDrawable(getResources(), out));
        invalidate();
    }

    public List<PuzzlePiece> getPuzzlePieces() { return puzzlePieces; }

    /** Adds the angle to the selected piece's rotation. */
    public void rotate(float degrees) {
        if (handlingPiece == null) return;
        handlingPiece.setRotation(handlingPiece.getRotation() + degrees);
        invalidate();
    }

    /** Puts the bitmap, unrotated, into the selected piece. */
    public void replace(Bitmap bitmap) {
        if (handlingPiece == null) return;
        handlingPiece.setRotation(0);
        handlingPiece.setDrawable(new BitmapDrawable(getResources(), bitmap));
        invalidate();
    }

    public void clearHandling() {
        handlingPiece = null;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) { this.touchEnable = touchEnable; }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        linePaint.setStrokeWidth(lineSize);
        invalidate();
    }

    public void setLineColor(int lineColor) { linePaint.setColor(lineColor); }

    public void setSelectedLineColor(int selectedLineColor) { selectedPaint.setColor(selectedLineColor); }

    /** The stand-in moves no lines, so it has no handle bars to colour. */
    public void setHandleBarColor(int handleBarColor) {}

    /** The stand-in changes pieces at once, without animation. */
    public void setAnimateDuration(int duration) {}

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        invalidate();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) { onPieceSelectedListener = listener; }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPuzzle();
    }

    private void layoutPuzzle() {
        if (puzzleLayout == null) return;
        puzzleLayout.setOuterBounds(new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()));
        puzzleLayout.layout();
        for (int i = 0; i < puzzlePieces.size(); i++) puzzlePieces.get(i).setArea(puzzleLayout.getArea(i));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzleLayout == null) return;
        for (PuzzlePiece piece : puzzlePieces) piece.draw(canvas, piecePadding);
        for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
            RectF rect = puzzleLayout.getArea(i).getAreaRect();
            if (needDrawLine) canvas.drawRect(rect, linePaint);
        }
        if (needDrawOuterLine) canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), linePaint);
        if (handlingPiece != null) canvas.drawRect(handlingPiece.getArea().getAreaRect(), selectedPaint);
    }

    /**
     * Only a tap that ends inside a piece selects it here; the library's view also drags, zooms
     * and swaps pieces and moves the dividing lines, none of which this stub does, so swapImg is
     * never called.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < puzzlePieces.size(); i++) {
                PuzzlePiece piece = puzzlePieces.get(i);
                if (piece.getArea().getAreaRect().contains(event.getX(), event.getY())) {
                    handlingPiece = piece;
                    if (onPieceSelectedListener != null) onPieceSelectedListener.onPieceSelected(piece, i);
                    invalidate();
                    return true;
                }
            }
            handlingPiece = null;
            if (onPieceSelectedListener != null) onPieceSelectedListener.cancelSelect();
            invalidate();
        }
        return true;
    }
}
