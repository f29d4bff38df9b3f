/*
 * Holds up to three wheel views and display settings for them. setTypeface applies one typeface to
 * whichever wheels are present; the other fields are only stored here.
 */
package picker;

import android.graphics.Typeface;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import io.github.inflationx.calligraphy3.HasTypeface;

final public class WheelPickerHolder implements HasTypeface
{
    public WheelView firstWheel;
    public WheelView secondWheel;
    public WheelView thirdWheel;
    public boolean linkage;
    public WheelView.DividerType dividerType;
    public float lineSpacingMultiplier;
    public boolean cyclic;
    public int textColorCenter;
    public int dividerColor;
    public int textColorOut;

    public final void setTypeface(Typeface typeface)
    {
        // Each wheel may be unset, and only non-null wheels receive the typeface, so a partly
        // built holder does not throw.
        if (firstWheel != null)
            firstWheel.setTypeface(typeface);
        if (secondWheel != null)
            secondWheel.setTypeface(typeface);
        if (thirdWheel != null)
            thirdWheel.setTypeface(typeface);
    }
}
