/*
 * Turns raw MotionEvents into drag, fling and scale callbacks on one GestureListener. Each event
 * goes first to a ScaleGestureDetector, whose ScaleListener reports scaling. It then goes to
 * handlePointerEvent, which decides which pointer drives dragging, and on to handleDrag.
 * handleDrag applies the touch-slop threshold before reporting drags and measures release velocity
 * for flings. These steps share lastX/lastY, the active pointer id and index, the dragging flag
 * and the VelocityTracker. The listener is called without a null check, so setOnGestureListener
 * must run before drags, flings or scales occur.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Touch handler that reports drag, fling and scale gestures.
 */
public final class TouchGestureHandler implements TouchHandler {

    /**
     * Slop and minimum fling velocity come from ViewConfiguration, already scaled for screen
     * density.
     */
    public TouchGestureHandler(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        float minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.minFlingVelocity = minFlingVelocity;
        float touchSlop = configuration.getScaledTouchSlop();
        this.touchSlop = touchSlop;
        // -1 marks that no pointer is active.
        this.activePointerId = -1;
        this.activePointerIndex = 0;
        ScaleListener scaleListener = new ScaleListener(this);
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    // Setter

    @Override
    public final void setOnGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    // Overrides

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            // Scaling and drag tracking see every event. An IllegalArgumentException from either,
            // such as from a bad pointer index, is dropped, and the event is still reported as
            // consumed.
            this.scaleDetector.onTouchEvent(event);
            this.handlePointerEvent(event);
        } catch (IllegalArgumentException e) {
        }

        return true;
    }

    @Override
    public final boolean isDragging() {
        return this.dragging;
    }

    @Override
    public final boolean isScaling() {
        // Scaling state lives in the detector, not in a field here.
        return this.scaleDetector.isInProgress();
    }

    // Helper methods

    public final boolean handlePointerEvent(MotionEvent event) {
        // Masking with 255 strips the pointer index. Codes: 0 down, 1 up, 3 cancel, 4 outside, 5
        // pointer down, 6 pointer up. Code 2 (move) goes to default and leaves the active pointer
        // unchanged.
        int action = event.getAction() & 255;
        switch (action) {
            case 0:
                this.activePointerId = event.getPointerId(0);
                break;
            case 1:
            case 3:
                this.activePointerId = -1;
                break;
            case 4:
            case 5:
            default:
                break;
            case 6:
                // A pointer went up: move tracking to the remaining pointer
                int pointerIndex = (event.getAction() & '\uff00') >> 8;
                int pointerId = event.getPointerId(pointerIndex);
                int currentId = this.activePointerId;
                if (pointerId == currentId) {
                    int newPointerIndex;
                    // The other of the first two pointers takes over: a leaving index 0 gives 1,
                    // any other gives 0. Resetting lastX/lastY to that pointer keeps the next move
                    // from jumping by the gap between the fingers.
                    if (pointerIndex == 0) {
                        newPointerIndex = 1;
                    } else {
                        newPointerIndex = 0;
                    }

                    int newPointerId = event.getPointerId(newPointerIndex);
                    this.activePointerId = newPointerId;
                    float x = event.getX(newPointerIndex);
                    this.lastX = x;
                    float y = event.getY(newPointerIndex);
                    this.lastY = y;
                }
        }

        // With no active pointer (-1), id 0 is used. If the id is absent from the event,
        // findPointerIndex gives -1 and getActiveX/getActiveY fall back to the first pointer when
        // reading at that index throws.
        int trackedPointerId = 0;
        int activeId;
        if ((activeId = this.activePointerId) != -1) {
            trackedPointerId = activeId;
        }

        this.activePointerIndex = event.findPointerIndex(trackedPointerId);

        try {
            // An IllegalArgumentException while dragging still counts the event as consumed.
            return this.handleDrag(event);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    public final boolean handleDrag(MotionEvent event) {
        // The action is not masked here, so only plain down, up, move and cancel codes match
        // below. Pointer-down and pointer-up events change nothing in this method.
        int action = event.getAction();

        switch(action) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture gets a fresh tracker, and dragging is cleared so the slop test
                // starts again from the down point.
                this.velocityTracker = VelocityTracker.obtain();
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                }

                this.lastX = this.getActiveX(event);
                this.lastY = this.getActiveY(event);
                this.dragging = false;
                break;
            default:
                float dx;
                float dy;
                switch(action) {
                    // Cancel drops the tracker without flinging.
                    case MotionEvent.ACTION_CANCEL:
                        if (this.velocityTracker != null) {
                            this.velocityTracker.recycle();
                            this.velocityTracker = null;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A fling is only possible after a real drag. computeCurrentVelocity(1000)
                        // gives pixels per second, and the signs are flipped when passed on. E.g.
                        // velocities (-1200, 300) with a minimum of 150: 1200 >= 150, so onFling
                        // gets (1200, -300).
                        if (this.dragging && this.velocityTracker != null) {
                            this.lastX = this.getActiveX(event);
                            this.lastY = this.getActiveY(event);
                            this.velocityTracker.addMovement(event);
                            this.velocityTracker.computeCurrentVelocity(1000);
                            dx = this.velocityTracker.getXVelocity();
                            dy = this.velocityTracker.getYVelocity();
                            if (Math.max(Math.abs(dx), Math.abs(dy)) >= this.minFlingVelocity) {
                                this.listener.onFling(this.lastX, this.lastY, -dx, -dy);
                            }
                        }

                        // The tracker is recycled on every up, flung or not, and nulled so later
                        // events never touch a recycled object.
                        if (this.velocityTracker != null) {
                            this.velocityTracker.recycle();
                            this.velocityTracker = null;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = this.getActiveX(event);
                        float y = this.getActiveY(event);
                        // Until dragging starts, lastX/lastY stay at the down point, so the slop
                        // test uses the total distance moved. E.g. with slop 8, a move of (6, 8)
                        // gives 10 >= 8, and the first onDrag reports the full (6, 8).
                        dx = x - this.lastX;
                        dy = y - this.lastY;
                        if (!this.dragging) {
                            this.dragging = Math.sqrt((double)(dx * dx + dy * dy)) >= (double)this.touchSlop;
                        }

                        // Once dragging, lastX/lastY advance on each move, so each onDrag gives
                        // the step since the previous move. Moves are only added to the tracker
                        // while dragging.
                        if (this.dragging) {
                            this.listener.onDrag(dx, dy);
                            this.lastX = x;
                            this.lastY = y;
                            if (this.velocityTracker != null) {
                                this.velocityTracker.addMovement(event);
                            }
                        }
                }
        }

        return true;
    }

    /**
     * When reading at activePointerIndex throws, e.g. for index -1, the first pointer's coordinate
     * is used instead.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    // State
    public float lastX;
    public float lastY;
    /**
     * Set once movement since the down point reaches touchSlop, and cleared on each down.
     */
    public boolean dragging;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Null outside a gesture; obtained on down, then recycled and nulled on up or cancel.
     */
    public VelocityTracker velocityTracker;
    public final float minFlingVelocity;
    public int activePointerId;
    /**
     * Index of the active pointer within the current event, recomputed on every event; may be -1.
     */
    public int activePointerIndex;
    public final float touchSlop;

    public GestureListener listener;
}
