/*
 * Holds the crop rectangle together with the limits that constrain it. The getters combine each
 * limit with the current scale, dividing the size limits by scaleX or scaleY, so that the bounds
 * are expressed in unscaled units.
 */
package com.pelrinia.printer.diy.view.crop;

import android.graphics.RectF;

public final class CropBounds {

    public final RectF cropRect = new RectF();
    public final RectF tempRect = new RectF();
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public float minLeft;
    public float minTop;
    public float maxRight;
    public float maxBottom;

    public final float getMaxWidth() {
        // For example, maxWidth 800 and scaleX 2 give 400, so a maxRight of 300 wins and 300 is
        // returned. A scaleX of 0 gives Infinity, which leaves maxRight.
        return Math.min(this.maxRight, this.maxWidth / this.scaleX);
    }

    public final float getMaxHeight() {
        return Math.min(this.maxBottom, this.maxHeight / this.scaleY);
    }

    public final float getMinWidth() {
        // For example, minWidth 100 and scaleX 2 give 50, so a minLeft of 60 wins. A scaleX of 0
        // makes the result Infinity.
        return Math.max(this.minLeft, this.minWidth / this.scaleX);
    }

    public final float getMinHeight() {
        return Math.max(this.minTop, this.minHeight / this.scaleY);
    }

    // Returns a copy of the crop rectangle held in a reused instance
    public final RectF getCropRect() {
        // Callers that keep the returned object will see it change on the next call.
        this.tempRect.set(cropRect);
        return tempRect;
    }
}
