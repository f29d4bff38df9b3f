/*
 * Builds the dialog in which the user picks a date pattern. It is a wheel-style OptionPicker
 * filled with a fixed list of SimpleDateFormat patterns, with the current choice preselected. The
 * picked position and pattern string are passed on to a DateOptionPickedListener.
 */
package com.pelrinia.printer.label.window;

import com.pelrinia.printer.R;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;


import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class DateFormatPickerFragment extends DialogFragment {

    /**
     * Pattern to preselect on the wheel; the caller sets it before the dialog is created.
     */
    public String dateFormat = "";

    /**
     * Receives each pick and must be assigned before the user picks an option.
     */
    public DateOptionPickedListener dateOptionListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        OptionPicker picker = new OptionPicker(requireActivity());
        // Options differ in fields, not just separators: "yyyy-MM" drops the day and "MM-dd" drops the year.
        List list = Arrays.asList(new Object[]{"yyyy-MM-dd",
                "yyyyMMdd",
                "yyyy-MM",
                "MM-dd",
                "yyyy/MM/dd",
                "yyyy/MM",
                "MM/dd",
                "MM-dd-yyyy",
                "dd-MM-yyyy",
                "dd/MM/yyyy",
                "dd.MM.yyyy",
                "yyyy.MM.dd",
                "yyyy MM dd"
        });
        picker.setData(list);
        // Preselects the entry equal to dateFormat.
        picker.setDefaultValue(dateFormat);
        // Passes the index into the list above and the pattern text; for example, picking the
        // third entry gives position 2 and "yyyy-MM".
        picker.setOnOptionPickedListener((position, item) -> dateOptionListener.dateOptionPicked(position, item.toString()));
        picker.getWheelView().setStyle(R.style.WheelTextStyle);
        // The picker itself is returned as the fragment's Dialog.
        return picker;
    }
}
