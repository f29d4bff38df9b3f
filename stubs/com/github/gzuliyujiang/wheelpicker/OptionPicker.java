// Stands in for AndroidPicker (gzuliyujiang/AndroidPicker) OptionPicker: picks one of a list.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionPicker extends ModalDialog {
    private WheelView wheelView;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) { super(activity); }

    @Override
    protected View createBodyView() { return wheelView = new WheelView(getContext()); }

    public void setData(List<?> data) { wheelView.setData(data); }

    public void setDefaultValue(Object item) { wheelView.setDefaultValue(item); }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) { onOptionPickedListener = listener; }

    public WheelView getWheelView() { return wheelView; }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null)
            onOptionPickedListener.onOptionPicked(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
    }
}
