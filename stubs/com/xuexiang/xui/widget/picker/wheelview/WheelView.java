// Stands in for XUI (xuexiangjys/XUI) WheelView: a vertical wheel of items that scrolls by drag and
// fling and settles on one item, moved by the tree's timer tasks (app.picker.FlingTask and
// ScrollTask) through its handler (app.picker.WheelViewHandler).
package com.xuexiang.xui.widget.picker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.picker.FlingTask;
import app.picker.ScrollTask;
import app.picker.WheelViewHandler;

/**
 * Unlike the library, this stub draws the rows as a flat column with no curved wheel effect. Five
 * rows are shown, and the row nearest the middle is drawn with the centre paint. A tap is handled
 * like the end of a drag: the wheel settles on whichever item is nearest the middle. The library
 * instead measures where the tap landed and scrolls the tapped row to the middle.
 */
public class WheelView extends View {
    public enum ACTION { CLICK, FLING, DAGGLE }

    public enum DividerType { FILL, WRAP }

    private static final int VISIBLE_ITEMS = 5;
    private final Handler handler = new WheelViewHandler(this);
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG), paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG),
            paintDivider = new Paint();
    private WheelAdapter adapter;
    /** Whether the wheel wraps round. */
    public boolean isLoop;
    private float totalScrollY, lineSpacingMultiplier = 1.6f, lastY;
    private int initPosition, textXOffset;
    private DividerType dividerType = DividerType.FILL;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18f);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = executor.scheduleWithFixedDelay(new FlingTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        return isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    public void setCyclic(boolean cyclic) { isLoop = cyclic; }

    public void setTypeface(Typeface font) {
        paintOuter.setTypeface(font);
        paintCenter.setTypeface(font);
        invalidate();
    }

    public void setTextSize(float size) {
        float px = getResources().getDisplayMetrics().scaledDensity * size;
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        invalidate();
    }

    public void setTextXOffset(int textXOffset) { this.textXOffset = textXOffset; }

    public void setDividerColor(int dividerColor) { paintDivider.setColor(dividerColor); }

    public void setDividerType(DividerType dividerType) { this.dividerType = dividerType; }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) { this.lineSpacingMultiplier = lineSpacingMultiplier; }

    public void setTextColorOut(int textColorOut) { paintOuter.setColor(textColorOut); }

    public void setTextColorCenter(int textColorCenter) { paintCenter.setColor(textColorCenter); }

    /** The stand-in draws no unit labels, so where they sit makes no difference. */
    public void isCenterLabel(boolean isCenterLabel) {}

    /** Option wheels and plain wheels scroll alike in the stand-in. */
    public void setIsOptions(boolean options) {}

    public float getTotalScrollY() { return totalScrollY; }

    public void setTotalScrollY(float totalScrollY) { this.totalScrollY = totalScrollY; }

    public float getItemHeight() { return paintCenter.getTextSize() * lineSpacingMultiplier; }

    public int getItemsCount() { return adapter == null ? 0 : adapter.getItemsCount(); }

    public int getInitPosition() { return initPosition; }

    @Override
    public Handler getHandler() { return handler; }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) future.cancel(true);
        future = null;
    }

    /** Settles on the nearest item. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        float itemHeight = getItemHeight();
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        offset = offset > itemHeight / 2 ? (int) (itemHeight - offset) : -offset;
        future = executor.scheduleWithFixedDelay(new ScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (getItemHeight() * VISIBLE_ITEMS));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += lastY - event.getRawY();
                lastY = event.getRawY();
                invalidate();
                break;
            default:
                smoothScroll(ACTION.DAGGLE);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) return;
        float itemHeight = getItemHeight(), centerY = getHeight() / 2f;
        int first = initPosition + (int) Math.floor(totalScrollY / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            int index = isLoop ? ((i % count) + count) % count : i;
            if (index < 0 || index >= count) continue;
            float y = centerY + (i - initPosition) * itemHeight - totalScrollY;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? paintCenter : paintOuter;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f + textXOffset,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        float left = dividerType == DividerType.FILL ? 0 : getWidth() / 4f, right = getWidth() - left;
        canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, paintDivider);
    }
}
