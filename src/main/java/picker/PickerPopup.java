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
     * Its only effect is a NullPointerException when pickerView is null.
     */
    public final void onPrepareDismiss()
    {
        pickerView.getClass();
    }

    /**
     * The view tag must be a non-null String; another type throws ClassCastException.
     */
    public final void onClick(View view)
    {
        String s = (String)view.getTag();
        if(s.equals("submit"))
        {
            // The listener is optional; without it, submit just dismisses.
            if(pickerView.selectListener != null)
            {
                int ai[] = new int[3];
                WheelPickerHolder wheelpickerholder = picker;
                // Passes the current index of each wheel, e.g. 0, 0, 0 when all three are at their
                // first item.
                ai[0] = wheelpickerholder.firstWheel.getCurrentItem();
                ai[1] = wheelpickerholder.secondWheel.getCurrentItem();
                ai[2] = wheelpickerholder.thirdWheel.getCurrentItem();
                ((PickerCallback) pickerView.selectListener).onOptionsSelect(null, ai[0], ai[1], ai[2]);
            }
            dismiss();
            return;
        } else
        {
            // Any tag other than "submit" dismisses without reporting a selection.
            dismiss();
            return;
        }
    }

    public final void setTypeface(Typeface typeface)
    {
        // The typeface is skipped until a picker exists.
        if(picker != null)
            picker.setTypeface(typeface);
    }
}
