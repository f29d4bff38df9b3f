/*
 * Provides an abstract, selectable frame whose selected state shows a border with corner handles
 * and whose touches move, delete, rotate, resize, pinch-scale or tap it, applied by editing its
 * FrameLayout.LayoutParams or its rotation. onSizeChanged builds the border and handle rectangles
 * used by both onDrawForeground and onTouchEvent, so it must have run before the first touch.
 * ACTION_DOWN snapshots the geometry into the start fields and picks touchMode, and for resizes
 * pendingAction, from the rectangle that was hit. ACTION_MOVE applies the chosen change, with
 * resizeBy and AddImage doing the size arithmetic, and ACTION_UP finishes the gesture and reports
 * it to the ElementEventListener. The integer type decides which handles are drawn and which mode
 * each handle starts.
 */
package com.pelrinia.printer.diy.view.element;

import listener.ElementEventListener;

import app.room.dao.StringUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.brabenia.common.util.CommonUtils;
import com.pelrinia.printer.R;

//可编辑的基本元素
abstract public class Element extends FrameLayout {
    /**
     * Inset set on all four sides by the constructor, so children start just inside the stroke of
     * the selection border drawn half a handle in from each edge.
     */
    public static final int sContentPadding;
    //选中状态外边框宽度
    public static final int borderWidth = (int) CommonUtils.dpToPxFloat(2);
    //选中状态边角图标尺寸
    public static final int handleSizePx = (int) CommonUtils.dpToPxFloat(21);

    //拖动点状态 样式
    public static final int dotStrokeWidth, dotRadius;

    /**
     * onDrawForeground draws any handle only while selectionBitmap is non-null; selectionBitmap
     * itself is never drawn here.
     */
    public static Bitmap selectionBitmap, rotateBitmap, deleteBitmap, resizeBitmap;
    /**
     * Used only for type 4: resizeDrawable at the bottom-right handle and copyDrawable at the
     * bottom-left one.
     */
    public static Drawable resizeDrawable, copyDrawable;

    // 触摸操作类型
    private static final int MOVE = 1;
    /**
     * touchMode values, picked on ACTION_DOWN from the handle hit and consumed by ACTION_MOVE and
     * ACTION_UP; MOVE is also entered by a drag of more than 5 px that started inside the border.
     */
    private static final int DELETE = 2;
    private static final int ROTATE = 3;
    private static final int RESIZE = 4;
    private static final int CENTRAL_SCALE = 5; // 双指放大缩小
    private static final int ROTATE_SCALE = 6; // 旋转并按距离缩放
    private static final int TAP = 7;
    private static final int ADD_ONE_LINE = 8;//增加一行

    // 拉伸方式
    private static final int RESIZE_SCALE = 1; // 拉伸宽高并记录宽高比
    /**
     * pendingAction values selecting a branch of resizeBy; any other value, ACTION_DEFAULT
     * included, takes its proportional-scaling branch.
     */
    private static final int RESIZE_STRETCH = 2; // 拉伸大小 无需缩放
    private static final int RESIZE_IMAGE = 6; // 向左拉伸宽度
    private static final int RESIZE_WIDTH = 7; // 只拉伸宽度
    private static final int RESIZE_ADD_ONE_LINE = 8;//增加一行
    private static final int RESIZE_SCALE_HEIGHT_WIDTH = 9;  // 拉伸 宽高

    /**
     * Matches no case in resizeBy, so it selects aspect-ratio scaling there; pinch gestures set it
     * for types 1 and 6.
     */
    protected static final int ACTION_DEFAULT = 0;//默认

    // 记录控制操作
    public int pendingAction = ACTION_DEFAULT;
    /**
     * Variant code: 0 and 1 show corner dots and resize width only or width and height, 4 shows
     * resize and copy icons and maps those handles to TAP and ADD_ONE_LINE, 2, 5 and 6 drag
     * instead of resizing from the bottom-right handle, and 1, 2, 4, 5 and 6 rotate with scaling.
     */
    public int type;

    /**
     * touchMode after every ACTION_UP, so a new gesture has no mode unless ACTION_DOWN picks one.
     */
    protected static final int NONE = -1;

    /**
     * Bottom-left handle; it starts as an empty Rect and gets its real bounds in onSizeChanged.
     */
    public Rect leftRect = new Rect();
    /**
     * Top-right rotate handle, built only when hasDeleteHandle is true, hence the null check in
     * onTouchEvent.
     */
    public Rect rightRect;
    public Rect bottomRect;
    public Rect topRect;
    /**
     * Border rectangle inset by half a handle from each view edge; the handle squares are centred
     * on its corners.
     */
    public Rect selectionRect;

    public ElementEventListener listener;
    /**
     * Last touch point in view coordinates; RESIZE moves advance it so resizeBy receives per-event
     * deltas.
     */
    public float downX;
    public float downY;

    /**
     * Last touch point in screen coordinates; MOVE advances it every event for incremental margin
     * changes, while ROTATE leaves it at the down point and measures the whole angle from there.
     */
    public float rawDownX;
    public float rawDownY;

    /**
     * Geometry snapshot from ACTION_DOWN in parent coordinates; resizeBy's RESIZE_SCALE and
     * default branches accumulate into it, and ROTATE_SCALE scales from it.
     */
    public float startWidth;
    public float startHeight;
    public float startLeft;
    public float startTop;

    /**
     * Width over height; 0 means not yet known, and resizeBy's default branch then computes it
     * from the measured content size.
     */
    public float aspectRatio; // 记录宽高比

    /**
     * Set true in the constructor; it gates building and drawing of the top-right rotate handle.
     */
    public final boolean hasDeleteHandle;

    /**
     * Finger angle and element rotation in degrees plus finger-to-pivot distance, captured when
     * ROTATE_SCALE starts and reset to 0 on ACTION_UP.
     */
    public float downRotation;
    public double downRadian;
    public float downDistance = 0;

    /**
     * Lower bounds enforced by the resize branches.
     */
    public int minWidth;
    public int minHeight;

    public final Paint paint = new Paint();
    public final Paint circlePaint = new Paint();

    /**
     * Centre of the view's global visible rectangle, in the same screen coordinates as getRawX and
     * getRawY, recorded when the rotate handle is pressed.
     */
    public float pivotX, pivotY;//旋转的中心点

    public float startRotation;
    /**
     * AddImage's carried horizontal offset, the last vertical delta seen by the add-one-line
     * resize, and the right edge saved when the bottom-left handle is pressed.
     */
    public float dragLast_dx = 0, dragLast_dy = 0, saveRight = 0;

    static {
        // e.g. handleSizePx 42 and borderWidth 4 give sContentPadding 21 + 2 = 23.
        int governPx = handleSizePx / 2;
        sContentPadding = governPx + borderWidth / 2;

        dotStrokeWidth = (int) CommonUtils.dpToPxFloat(5);
        dotRadius = (int) CommonUtils.dpToPxFloat(3);
    }

    public Element(Context context) {
        super(context);
        // Three handle sizes on both axes, e.g. handleSizePx 63 gives 189 px.
        minHeight = minWidth = handleSizePx * 3;
        hasDeleteHandle = true;

        // A ViewGroup with no background may otherwise skip draw(), and with it onDrawForeground,
        // so the border and handles would not appear.
        setWillNotDraw(false);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(ContextCompat.getColor(context, R.color.blue));

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(dotStrokeWidth);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.blue));

        // resizeBy's default branch subtracts twice this padding from the measured size to get the
        // content aspect ratio.
        setPadding(sContentPadding, sContentPadding, sContentPadding, sContentPadding);
        setId(View.generateViewId());
    }

    /**
     * Reports the horizontal centre in parent coordinates; e.g. leftMargin 100 and width 200 give
     * 200. Runs on every down, move, up and cancel, so listener must be non-null.
     */
    public final void notifyMoveState(Boolean isMove) {
        FrameLayout.LayoutParams lp = (LayoutParams) getLayoutParams();
        float x = lp.leftMargin + getWidth() / 2.0F;
        // The vertical argument is always 0, so only the horizontal centre reaches the listener.
        listener.onMoveState(isMove, x, 0f);
    }

    /**
     * Hook run on ACTION_UP after a press that began on the type 4 bottom-right handle, only while
     * selected.
     */
    public void onTapped() {
    }

    /**
     * Hook run on ACTION_UP inside the border, with the view-local release point, just before
     * listener.onSelected.
     */
    public void onSelectedAt(float x, float y) {
    }

    /**
     * Hook run when a delete press is released on the delete handle, before the selected and
     * listener checks decide whether the view is actually removed.
     */
    public void onBeforeRemove() {
    }

    public abstract void setPrintMode(boolean mode);

    /**
     * Applies a drag of x, y pixels to the layout parameters as pendingAction directs and commits
     * them; callers pass per-event RESIZE deltas or pinch distance changes.
     */
    public final void resizeBy(float x, float y) {
        FrameLayout.LayoutParams lp = (LayoutParams) getLayoutParams();
        switch (pendingAction) {
            case RESIZE_STRETCH:
                // When clamped, x becomes the change actually applied so the half shift keeps the
                // centre, e.g. width 80, x -40 and minWidth 63 give x 17 and startLeft down by
                // 8.5.
                startWidth = lp.width + x;
                if (startWidth < minWidth) {
                    x = minWidth - lp.width;
                    startWidth = minWidth;
                }
                startLeft -= x / 2.0F;
                lp.width = Math.round(startWidth);
                lp.leftMargin = Math.round(startLeft);
                break;
            case RESIZE_SCALE_HEIGHT_WIDTH:
                // Grows from the current layout size with margins untouched, so the top-left
                // corner stays put.
                startWidth = lp.width + x;
                startHeight = lp.height + y;
                if (startWidth < minWidth) {
                    startWidth = minWidth;
                }

                if (startHeight < minHeight) {
                    startHeight = minHeight;
                }
                lp.width = Math.round(startWidth);
                lp.height = Math.round(startHeight);
                break;
            case RESIZE_SCALE:
                // Accumulates into the down snapshot rather than lp, recentres both axes and
                // stores the resulting ratio for later proportional scaling.
                startWidth += x;
                startHeight += y;
                if (startWidth < minWidth) {
                    x = minWidth - lp.width;
                    startWidth = minWidth;
                }
                startLeft -= x / 2.0F;
                if (startHeight < minHeight) {
                    y = minHeight - lp.height;
                    startHeight = minHeight;
                }
                startTop -= y / 2.0F;
                lp.leftMargin = Math.round(startLeft);
                lp.topMargin = Math.round(startTop);
                lp.width = Math.round(startWidth);
                lp.height = Math.round(startHeight);
                // Taken after rounding, e.g. 300 by 150 gives 2.0.
                aspectRatio = (float) lp.width / lp.height;
                break;
            case RESIZE_WIDTH:
                // Width only; the left edge stays and nothing is recentred.
                startWidth = lp.width + x;
                if (startWidth < minWidth) {
                    startWidth = minWidth;
                }
                lp.width = Math.round(startWidth);
                break;
            case RESIZE_IMAGE:
                AddImage(lp, x, y);
                break;
            case RESIZE_ADD_ONE_LINE:
                AddImage(lp, x, y);
                // Height changes only when this vertical delta exceeds the previous one in
                // magnitude, and by twice y, e.g. height 100 and y 10 give 120; topMargin is held
                // at startTop and bottomMargin is 0 when clamped.
                if (Math.abs(y) - Math.abs(dragLast_dy) > 0) {
                    startHeight = y * 2 + lp.height;

                    float bottomMargin = 0;
                    if (startHeight < minHeight) {
                        startHeight = minHeight;
                    } else {
                        bottomMargin = startTop + startHeight;
                    }

                    lp.topMargin = (int) startTop;
                    lp.height = (int) startHeight;
                    lp.bottomMargin = (int) bottomMargin;
                }
                // Stored on every call, so the next comparison is against this event's y.
                dragLast_dy = y;
                break;
            default:
                if (aspectRatio == 0.0F) {
                    // Measured size minus padding on both sides, e.g. 246 by 146 with padding 23
                    // gives 200 / 100 = 2.0.
                    aspectRatio = (float) (getMeasuredWidth() - (getPaddingLeft() << 1)) / (getMeasuredHeight() - (getPaddingTop() << 1));
                }

                // 按变化较大的一边等比缩放
                if (Math.abs(x) > Math.abs(y)) {
                    // Width leads; when clamped, x becomes the change actually applied and y
                    // follows from the ratio, e.g. ratio 2.0 and x 10 give y 5.
                    startWidth += x;
                    if (startWidth < minWidth) {
                        x = minWidth - lp.width;
                        startWidth = minWidth;
                    }
                    y = x / aspectRatio;
                    startHeight += y;
                } else {
                    startHeight += y;
                    if (startHeight < minHeight) {
                        y = minHeight - lp.height;
                        startHeight = minHeight;
                    }
                    x = y * aspectRatio;
                    startWidth += x;
                }

                // Half of each change goes to the margins so the centre stays put; in the example
                // above left moves by -5 and top by -2.5.
                startLeft -= x / 2.0F;
                startTop -= y / 2.0F;
                lp.leftMargin = Math.round(startLeft);
                lp.topMargin = Math.round(startTop);
                lp.width = Math.round(startWidth);
                lp.height = Math.round(startHeight);
                break;
        }
        // Commits the edited parameters and triggers a new layout pass.
        setLayoutParams(lp);
    }

    public int getType() {
        return type;
    }

    @Override
    public final void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);

        if (isSelected()) {
            // 绘制 整体 边框
            canvas.drawRect(selectionRect, paint);
            // The delete handle and, when present, the rotate handle are drawn for every type.
            if (selectionBitmap != null) {

                canvas.drawBitmap(deleteBitmap, null, topRect, paint); // 绘制左上角删除按钮

                if (hasDeleteHandle) {
                    canvas.drawBitmap(rotateBitmap, null, rightRect, paint); // 绘制右上角旋转按钮
                }

                // Types 0 and 1 get dots at the border's bottom corners, type 4 gets resize and
                // copy icons, types 2, 5 and 6 get no bottom handle, and any other type gets the
                // resize bitmap.
                if (type != 0 && type != 1) {
                    if (type == 4) {
                        resizeDrawable.setBounds(bottomRect);
                        resizeDrawable.draw(canvas);

                        copyDrawable.setBounds(leftRect);
                        copyDrawable.draw(canvas);
                    } else if (type != 2 && type != 6 && type != 5) {
                        canvas.drawBitmap(resizeBitmap, null, bottomRect, paint);
                    }
                } else {
                    canvas.drawCircle(selectionRect.left, selectionRect.bottom, dotRadius, circlePaint);
                    canvas.drawCircle(selectionRect.right, selectionRect.bottom, dotRadius, circlePaint);
                }
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half a handle, so each handle square is centred on a border corner yet stays inside the
        // view; e.g. handleSizePx 63 in a 300 by 200 view gives governPx 31, border
        // (31,31,269,169) and delete handle (0,0,62,62).
        int governPx = handleSizePx / 2;

        // Set the border, this is the bounding box that is drawn around every item, when you select it
        selectionRect = new Rect(governPx, governPx, getWidth() - governPx, getHeight() - governPx);
        // Set the location and size of the handler on the bottom left corner
        leftRect = new Rect(selectionRect.left - governPx, selectionRect.bottom - governPx, selectionRect.left + governPx, selectionRect.bottom + governPx);
        // Set the location and size of the delete handler, on the top left corner
        topRect = new Rect(selectionRect.left - governPx, selectionRect.top - governPx, selectionRect.left + governPx, selectionRect.top + governPx);
        // Set the location and size of the resize handler, on the bottom right corner
        bottomRect = new Rect(selectionRect.right - governPx, selectionRect.bottom - governPx, selectionRect.right + governPx, selectionRect.bottom + governPx);
        if (hasDeleteHandle) {
            // Set the location and size of the rotate handler, on the top right corner
            rightRect = new Rect(selectionRect.right - governPx, selectionRect.top - governPx, selectionRect.right + governPx, selectionRect.top + governPx);
            Log.i("PRINT_TEXT_SIZE", bottomRect.left + "----" + handleSizePx);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public int touchMode;
    public float lastPinchDistance = 0;

    // 保持右边缘不动，向左拉伸宽度
    public final void AddImage(LayoutParams lp, float x, float y) {
        if (Math.sqrt(x * x + y * y) >= borderWidth) {
            // The previous offset is added to x and the width drops by that sum, so a leftward
            // drag widens the view; e.g. saveRight 500, width 200, x -30 and no earlier offset
            // give width 230 and leftMargin 270.
            float dx = (x + dragLast_dx) * 1.0f;
            if (Math.abs(dx) > 0) {
                startWidth = lp.width - dx;
                // When clamped startLeft is left alone, but leftMargin is still derived from
                // saveRight so the right edge stays where it was.
                if (startWidth < minWidth) {
                    startWidth = minWidth;
                } else {
                    startLeft = saveRight - startWidth;
                }
                lp.leftMargin = (int) ((int) saveRight - startWidth);
                lp.width = (int) startWidth;
                lp.rightMargin = (int) saveRight;
                dragLast_dx = dx;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // View-local down point for handle hit tests and RESIZE deltas; the start geometry
                // is the current frame in parent coordinates.
                downX = event.getX();
                downY = event.getY();

                startLeft = getLeft();
                startTop = getTop();
                startWidth = getWidth();
                startHeight = getHeight();

                notifyMoveState(false);

                // 空间选择框 边角操作区

                if (topRect.contains((int) downX, (int) downY)) {
                    // Handles are tested in the order delete, bottom-right, rotate, border,
                    // bottom-left, and the first match wins, even while unselected; delete itself
                    // waits for ACTION_UP and needs the finger still on the handle.
                    touchMode = DELETE;
                    // Asks the grandparent not to intercept the rest of this gesture.
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }

                if (bottomRect.contains((int) downX, (int) downY)) {

                    // For types 2, 5 and 6 this handle just drags the element, so the raw point is
                    // recorded for MOVE.
                    if (type == 6 || type == 2 || type == 5) {
                        rawDownX = event.getRawX();
                        rawDownY = event.getRawY();

                        touchMode = MOVE;
                        return true;
                    } else {

                        getParent().getParent().requestDisallowInterceptTouchEvent(true);

                        if (type == 4) {
                            touchMode = TAP;
                            return true;
                        }

                        // Types other than 0 and 1 keep whatever pendingAction is already set, and
                        // resizeBy follows it.
                        touchMode = RESIZE;

                        if (type == 0) {
                            pendingAction = RESIZE_WIDTH;
                            return true;
                        }
                        if (type == 1) {
                            pendingAction = RESIZE_SCALE_HEIGHT_WIDTH;
                        }

                        return true;
                    }

                }

                if (rightRect != null && rightRect.contains((int) downX, (int) downY)) {
                    rawDownX = event.getRawX();
                    rawDownY = event.getRawY();

                    // Plain ROTATE needs only startRotation, the raw down point and the pivot.
                    startRotation = getRotation();

                    Rect boundingRect = new Rect();
                    getGlobalVisibleRect(boundingRect);

                    pivotX = boundingRect.centerX();
                    pivotY = boundingRect.centerY();

                    // These types rotate and scale together: the down distance and angle from the
                    // pivot are the baselines, and the measured size replaces the snapshot as the
                    // size to scale.
                    if (type == 1 || type == 4 || type == 6 || type == 2 || type == 5) {
                        touchMode = ROTATE_SCALE;

                        double distX = event.getRawX();
                        double distY = event.getRawY();
                        double dx = pivotX - distX;
                        double dy = pivotY - distY;
                        downDistance = (float) Math.sqrt(dx * dx + dy * dy);

                        // 计算角度和计算 rotation diff
                        double x1 = pivotX;
                        double y1 = pivotY;
                        double x2 = event.getRawX();
                        double y2 = event.getRawY();
                        downRadian = Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
                        downRotation = getRotation();

                        startWidth = getMeasuredWidth();
                        startHeight = getMeasuredHeight();
                    } else {
                        touchMode = ROTATE;
                    }
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }

                // A press inside the border only records the raw point; touchMode stays as the
                // last ACTION_UP left it, so ACTION_MOVE switches to MOVE once the finger travels
                // more than 5 px.
                if (selectionRect.contains((int) downX, (int) downY)) {
                    rawDownX = event.getRawX();
                    rawDownY = event.getRawY();
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }

                // Tested after the border, so only the part of this handle outside the border
                // reaches here.
                if (leftRect.contains((int) downX, (int) downY)) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    if (type == 4) {
                        touchMode = ADD_ONE_LINE;
                        return true;
                    }
                    // The right edge AddImage keeps fixed while the left handle resizes.
                    saveRight = getRight();

                    touchMode = RESIZE;
                    if (type == 0) {
                        pendingAction = RESIZE_IMAGE;
                    } else if (type == 1) {
                        pendingAction = RESIZE_ADD_ONE_LINE;
                    }
                    return true;
                }
                // 未命中操作区时按移动处理
            case MotionEvent.ACTION_MOVE: {
                // A down that hit nothing falls through to here: selected elements see no movement
                // yet in the default branch, and unselected ones return false, declining the
                // gesture.
                if (event.getPointerCount() == 2 && isSelected()) {
                    // Pinch scaling needs two pointers; type 0 swallows it without scaling.
                    if (type == 0) {
                        return true;
                    }
                    touchMode = CENTRAL_SCALE;
                    if (type == 1 || type == 6) {
                        // ACTION_DEFAULT sends resizeBy to proportional scaling; other types keep
                        // their current pendingAction.
                        pendingAction = ACTION_DEFAULT;
                    }
                    float dx = Math.abs(event.getX(0) - event.getX(1));
                    float dy = Math.abs(event.getY(0) - event.getY(1));
                    float distance = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
                    // The first two-pointer event only sets the baseline; later events scale by
                    // the change in finger spacing.
                    if (lastPinchDistance == 0) {
                        lastPinchDistance = distance;
                        break;
                    }

                    float diff = distance - lastPinchDistance;
                    lastPinchDistance = distance;

                    int maxWidth = getWidth();
                    int maxHeigh = getHeight();

                    // Content aspect ratio, so width changes by diff times ratio and height by
                    // diff, e.g. content 400 by 200 and a 10 px spread give resizeBy(20, 10).
                    float ratio = (maxWidth - (sContentPadding << 1)) / (float) (maxHeigh - (sContentPadding << 1));
                    // 通过缩放比率，微调坐标位置
                    resizeBy(diff * ratio, diff);
                    break;
                }

                if (isSelected()) {

                    notifyMoveState(true);
                    switch (touchMode) {
                        case MOVE:
                            // Screen deltas since the last event are added to the margins, then
                            // the raw point is advanced.
                            float arcX = event.getRawX() - rawDownX;
                            float arcY = event.getRawY() - rawDownY;
                            FrameLayout.LayoutParams lp = (LayoutParams) getLayoutParams();
                            lp.leftMargin = (int) (lp.leftMargin + arcX);
                            lp.topMargin = (int) (lp.topMargin + arcY);
                            setLayoutParams(lp);
                            rawDownX = event.getRawX();
                            rawDownY = event.getRawY();
                            break;
                        case CENTRAL_SCALE:
                            break;
                        case RESIZE:
                            // View-local delta since the last move event; downX and downY are
                            // advanced afterwards.
                            float dx = event.getX() - downX;
                            float dy = event.getY() - downY;
                            resizeBy(dx, dy);
                            downX = event.getX();
                            downY = event.getY();
                            break;
                        case ROTATE_SCALE: {

                            //求对角线 运算类似于勾股定理
                            double distanceX = event.getRawX();
                            double distanceY = event.getRawY();
                            double dx1 = pivotX - distanceX;
                            double dy1 = pivotY - distanceY;
                            float distance1 = (float) Math.sqrt(dx1 * dx1 + dy1 * dy1);

                            // Calculate the final rotation value. by calculating the angle changed from the previous position
                            double rotateX1 = pivotX;
                            double rotateY1 = pivotY;
                            double rotateX2 = event.getRawX();
                            double rotateY2 = event.getRawY();

                            // The finger's angle now minus its angle at down plus the rotation at
                            // down, so the element turns with the finger around the pivot.
                            setRotation((float) (Math.toDegrees(Math.atan2(rotateY2 - rotateY1, rotateX2 - rotateX1)) - downRadian + downRotation));

                            // Scale factor from the finger's distance to the pivot, e.g. 150 now
                            // over 100 at down gives 1.5.
                            float value = distance1 / downDistance;

                            View parent = (View) getParent();
                            // 宽度限制在容器宽度的 0.2 到 5 倍之间
                            float scaledWidth = (int) (startWidth * value);
                            if (scaledWidth > parent.getMeasuredWidth() * 5.0F) {
                                value = parent.getMeasuredWidth() * 5.0F / startWidth;
                            } else if (scaledWidth < parent.getMeasuredWidth() * 0.2F) {
                                value = parent.getMeasuredWidth() * 0.2F / startWidth;
                            }

                            FrameLayout.LayoutParams lp1 = (LayoutParams) getLayoutParams();
                            lp1.width = (int) (value * startWidth);
                            lp1.height = (int) (value * startHeight);

                            // Offsets by half the size change so the centre stays fixed, e.g.
                            // startWidth 200 and new width 300 put leftMargin 50 left of
                            // startLeft.
                            lp1.leftMargin = (int) (startLeft + (startWidth - lp1.width) / 2.0F);
                            lp1.topMargin = (int) (startTop + (startHeight - lp1.height) / 2.0F);

                            // The layout params are edited in place, so requestLayout is what
                            // applies them.
                            requestLayout();
                            break;
                        }
                        case DELETE:
                        case TAP:
                            break;
                        case ADD_ONE_LINE:
                            break;
                        case ROTATE: {
                            float rawX = event.getRawX();
                            float rawY = event.getRawY();
                            // 三角形三边的平方：按下点到当前点、按下点到中心、当前点到中心
                            float moveX = rawX - rawDownX;
                            float moveY = rawY - rawDownY;
                            float moveSquare = moveY * moveY + moveX * moveX;
                            float downSquare = (float) (Math.pow(rawDownY - pivotY, 2.0) + Math.pow(rawDownX - pivotX, 2.0));
                            float currentSquare = (float) (Math.pow(rawY - pivotY, 2.0) + Math.pow(rawX - pivotX, 2.0));

                            // 叉积判断旋转方向
                            boolean clockwise = StringUtils.crossProduct(rawX, pivotX, rawDownY - pivotY, (rawY - pivotY) * (rawDownX - pivotX)) > 0.0F;

                            // 余弦定理求夹角
                            double cos = (downSquare + currentSquare - moveSquare) / (Math.sqrt(currentSquare) * (Math.sqrt(downSquare) * 2.0));
                            // acos needs an argument in [-1, 1]; rounding can push the ratio
                            // slightly outside and would give NaN.
                            if (cos > 1.0) {
                                cos = 1.0;
                            } else if (cos < -1.0) {
                                cos = -1.0;
                            }
                            // Angle at the pivot between down and current points, 0 to 180
                            // degrees; e.g. pivot (0,0), down (100,0) and now (0,100) give squares
                            // 10000, 10000 and 20000, cos 0 and 90 degrees.
                            double degrees = Math.toDegrees(Math.acos(cos));
                            // The sign from crossProduct chooses the direction, and the angle is
                            // added to the rotation at down rather than accumulated per event.
                            setRotation((float) (startRotation + (clockwise ? degrees : -degrees)));
                            break;
                        }
                        default:
                            // Once MOVE is set every later event moves the element.
                            if (touchMode == MOVE || Math.abs(event.getX() - downX) > 5.0F || Math.abs(event.getY() - downY) > 5.0F) {
                                touchMode = MOVE;
                                float distanceX = event.getRawX() - rawDownX;
                                float distanceY = event.getRawY() - rawDownY;
                                FrameLayout.LayoutParams lp1 = (LayoutParams) getLayoutParams();
                                lp1.leftMargin = (int) (lp1.leftMargin + distanceX);
                                lp1.topMargin = (int) (lp1.topMargin + distanceY);
                                setLayoutParams(lp1);
                                rawDownX = event.getRawX();
                                rawDownY = event.getRawY();
                            }
                            break;
                    }
                } else {
                    // An unselected element drops its interception request and declines the event.
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);

                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                notifyMoveState(false);
                break;
            case MotionEvent.ACTION_UP:

                notifyMoveState(false);
                switch (touchMode) {
                    case DELETE:
                        // onBeforeRemove runs whenever the release is on the handle, even if the
                        // view is then not removed.
                        if (topRect.contains((int) event.getX(), (int) event.getY())) {
                            // Captured before removeView detaches this view.
                            ViewGroup parent = (ViewGroup) getParent();
                            onBeforeRemove();
                            if (listener != null && isSelected()) {
                                parent.removeView(this);

                                Log.i("setSelectedElement", isSelected() + "");

                                listener.onRemove();
                            }
                        }
                        break;
                    case ROTATE_SCALE:
                        // Clears the rotate-and-scale baselines and lays out with the new size.
                        downRadian = 0;
                        downDistance = 0;
                        downRotation = 0;

                        requestLayout();
                        break;
                    case MOVE:
                        if (listener != null) {
                            listener.onMoveComplete();
                        }
                        break;
                    case ROTATE:
                        requestLayout();
                        break;
                    // Any mode without its own case, RESIZE and NONE included, lands here and
                    // selects the element when released inside the border.
                    default:
                        if (selectionRect.contains((int) event.getX(), (int) event.getY()) && listener != null) {
                            onSelectedAt(event.getX(), event.getY());
                            listener.onSelected();
                        }
                        break;
                    case TAP:
                        if (isSelected()) {
                            onTapped();
                        }
                        break;
                    case ADD_ONE_LINE:
                        if (listener != null && isSelected()) {
                            listener.onPlusOne(this);
                        }
                        break;
                    case CENTRAL_SCALE:
                        // Reset so the next pinch takes a fresh baseline.
                        lastPinchDistance = 0;
                        break;
                }
                // Cleared after every release so the next ACTION_DOWN starts without a mode.
                touchMode = NONE;
                break;
        }

        // Events not returned early go on to FrameLayout's own handling.
        return super.onTouchEvent(event);
    }

    public void setEditListener(ElementEventListener listener) {
        this.listener = listener;
    }

    public void setElementWidth(float dp) {
        FrameLayout.LayoutParams lp = (LayoutParams) getLayoutParams();
        lp.width = (int) dp;
        // 保持元素水平中心不变
        lp.leftMargin = (int) ((getMeasuredWidth() - dp) / 2 + getLeft());
        setLayoutParams(lp);
    }
}
