/*
 * Three-wheel picker popup. A click on a view tagged submit reports each wheel's current index to
 * the config's select listener and then closes the popup. Any other click only closes it. Typeface
 * changes pass through to the wheel holder.
 */
package picker;

import options.PickerCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import io.github.inflationx.calligraphy3.HasTypeface;

final public class PickerPopup extends AnimatedPopup implements android.view.View.OnClickListener, HasTypeface
{
    public WheelPickerHolder picker;

    public PickerPopup(Context context)
    {
        super(context);
    }


    /**
     * Its only effect is a NullPointerException when pickerConfig is null.
     */
    public final void onPrepareDismiss()
    {
        pickerConfig.getClass();
    }

    public final void onClick(View view)
    {
        // Every clicked view needs a String tag; a null tag throws on equals.
        String tag = (String)view.getTag();
        if(tag.equals("submit"))
        {
            // Selection is reported only when a listener is set, but the popup is dismissed either
            // way.
            if(pickerConfig.selectListener != null)
            {
                // For example, wheels at 2, 0 and 5 give onOptionsSelect(null, 2, 0, 5); the first
                // argument is always null here.
                int selectedItems[] = new int[3];
                selectedItems[0] = picker.firstWheel.getCurrentItem();
                selectedItems[1] = picker.secondWheel.getCurrentItem();
                selectedItems[2] = picker.thirdWheel.getCurrentItem();
                ((PickerCallback) pickerConfig.selectListener).onOptionsSelect(null, selectedItems[0], selectedItems[1], selectedItems[2]);
            }
            dismiss();
            return;
        } else
        {
            dismiss();
            return;
        }
    }

    public final void setTypeface(Typeface typeface)
    {
        // Typeface calls made before picker is set are dropped.
        if(picker != null)
            picker.setTypeface(typeface);
    }
}
