/*
 * Passes pinch updates from an Android ScaleGestureDetector to the GestureListener of its owning
 * TouchGestureHandler. owner.listener is read on each event, so a listener set after construction
 * is still reached.
 */
package gesture;

import android.view.ScaleGestureDetector;

/** Scale gesture listener for the TouchGestureHandler. */
public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final TouchGestureHandler owner;

    public ScaleListener(TouchGestureHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to deliver onScale calls for this gesture.
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // A NaN or infinite factor is not forwarded. Returning false reports the event as
        // unhandled, so the detector keeps accumulating the change until a later event is handled.
        if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
            GestureListener listener = this.owner.listener;
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            listener.onScale(scaleFactor, focusX, focusY);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
