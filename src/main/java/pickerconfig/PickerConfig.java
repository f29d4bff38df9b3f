/*
 * A plain holder of a wheel picker's settings, filled field by field: where it attaches, who hears
 * the selection, its look, its texts and colours, and two start selections.
 */
package pickerconfig;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class PickerConfig {
    public Context context;
    public ViewGroup decorView;
    public Object selectListener;
    public Typeface typeface;
    public WheelView.DividerType dividerType;
    public String titleText, cancelText, submitText;
    public int submitColor, cancelColor, firstSelection, secondSelection;
}
