package app.diy.panel;

import android.view.View;

import app.locator.PrinterInstanceHolder;

import com.lxj.xpopup.core.BasePopupView;

public final class PrintClickListener implements View.OnClickListener {
    public final int mode;

    public PrintClickListener(int mode) {
        this.mode = mode;
    }

    private final void onPrintClick(View v) {}

    @Override
    public final void onClick(View v) {
        // Mode 0 ignores clicks. Any other mode stops an active print, then dismisses the shared
        // loading popup if one exists and lets it go.
        switch (mode) {
            case 0:
                break;
            default:
                if (((com.pelrinia.printer.impl.PrinterManagerImpl) PrinterInstanceHolder.getInstance()).isPrinting())
                    ((com.pelrinia.printer.impl.PrinterManagerImpl) PrinterInstanceHolder.getInstance()).stopPrint();
                BasePopupView loadingPopup = com.pelrinia.printer.util.PopupUtils.loadingPopup;
                if (loadingPopup != null) loadingPopup.dismiss();
                com.pelrinia.printer.util.PopupUtils.loadingPopup = null;
                break;
        }
    }
}
