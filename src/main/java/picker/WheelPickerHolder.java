package picker;

import android.graphics.Typeface;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import io.github.inflationx.calligraphy3.HasTypeface;

final public class WheelPickerHolder implements HasTypeface
{
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView.DividerType dividerType;
    public float lineSpacingMultiplier;
    public boolean cyclic;
    public int textColorCenter;
    public int dividerColor;
    public int textColorOut;

    /**
     * Each wheel is checked separately, so this can be called before any or all wheels exist.
     */
    public final void setTypeface(Typeface typeface)
    {
        if (yearWheel != null)
            yearWheel.setTypeface(typeface);
        if (monthWheel != null)
            monthWheel.setTypeface(typeface);
        if (dayWheel != null)
            dayWheel.setTypeface(typeface);
    }
}
