package gesture;

import android.view.MotionEvent;

/** Touch handler interface for receiving raw UI touch events. */
public interface TouchHandler {

	/** Sets the touch gesture listener. */
	void setOnGestureListener(GestureListener listener);

	/** Handles touch events. */
	boolean onTouchEvent(MotionEvent event);

	/** Returns true while there is an ongoing drag motion. */
	boolean isDragging();

	/** Returns true while there is an ongoing scale motion. */
	boolean isScaling();
}
