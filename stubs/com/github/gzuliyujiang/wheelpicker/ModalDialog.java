// Stands in for AndroidPicker (gzuliyujiang/AndroidPicker) ModalDialog: a dialog with a body over
// cancel and OK buttons; OK calls onOk() and closes it.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class ModalDialog extends Dialog {
    protected final LinearLayout contentLayout;

    public ModalDialog(Activity activity) {
        super(activity);
        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(createBodyView());
        LinearLayout footer = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        footer.addView(cancel);
        footer.addView(ok);
        contentLayout.addView(footer);
        setContentView(contentLayout);
    }

    public final View getContentView() { return contentLayout; }

    protected abstract View createBodyView();

    protected abstract void onOk();
}
