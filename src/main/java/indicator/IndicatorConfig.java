/*
 * Mutable settings for a page indicator: colors, gravity, style, animation mode and several radii,
 * with defaults filled in by the constructor.
 */
package indicator;

import android.graphics.Color;

public final class IndicatorConfig {
    public int animationMode;
    public float scaleFactor;
    public int selectedColor;
    public int normalColor;
    public int fillColor;
    public int strokeColor;
    public int gravity;
    // 半径值
    public float radius;
    public float cornerRadius;
    public float strokeRadius;
    public float shadowRadius;

    public int style;

    public IndicatorConfig() {
        cornerRadius = strokeRadius = shadowRadius = com.brabenia.common.util.CommonUtils.INSTANCE.dpToPxFloat(8.0F);
        fillColor   = Color.parseColor("#8C18171C");
        strokeColor = Color.parseColor("#8C6C6D72");
        gravity = 0;
    }

    // 未设置半径时取 cornerRadius 的一半
    public float getRadius() {
        // Any radius of 0 or below falls back, e.g. the 8dp default corner radius gives 4dp in
        // pixels.
        return radius > 0 ? radius : cornerRadius / 2 ;
    }
}
