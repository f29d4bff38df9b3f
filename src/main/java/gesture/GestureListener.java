package gesture;

/** Receives drag, fling and scale gestures. */
public interface GestureListener {
	void onDrag(float dx, float dy);

	/**
	 * Velocities arrive in pixels per second, opposite in sign to the finger's movement.
	 */
	void onFling(float startX, float startY, float velocityX, float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);
}
