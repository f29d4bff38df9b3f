// Stands in for AndroidPicker (gzuliyujiang/AndroidPicker) DatePicker: picks a date.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DatePicker extends ModalDialog {
    private DateWheelLayout wheelLayout;
    private OnDatePickedListener onDatePickedListener;

    public DatePicker(Activity activity) { super(activity); }

    @Override
    protected View createBodyView() { return wheelLayout = new DateWheelLayout(getContext()); }

    public DateWheelLayout getWheelLayout() { return wheelLayout; }

    public void setOnDatePickedListener(OnDatePickedListener listener) { onDatePickedListener = listener; }

    @Override
    protected void onOk() {
        if (onDatePickedListener != null)
            onDatePickedListener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
    }
}
