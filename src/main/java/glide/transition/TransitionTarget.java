/*
 * Exposes a view and its current drawable, which may be null, and lets callers replace the
 * drawable.
 */
package glide.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public interface TransitionTarget {

    @Nullable
    Drawable getCurrentDrawable();

    void setDrawable(Drawable drawable);

    View getView();
}
