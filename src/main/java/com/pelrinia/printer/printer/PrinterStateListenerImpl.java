/*
 * Adapts PrinterStateCallback to the event model. Each callback wraps its arguments in the
 * matching PrinterEvent class and passes it to PrinterEventDispatcher.dispatchPrinterEvent.
 * Listeners therefore get typed events instead of separate callback methods.
 */
package com.pelrinia.printer.printer;

import callback.PrinterStateCallback;

public final class PrinterStateListenerImpl implements PrinterStateCallback {
    @Override
    public void onPrintComplete(boolean isSuccess, boolean isCancel) {
        // The arguments keep the constructor's order, success first and then cancel.
        PrinterEventDispatcher.dispatchPrinterEvent(new PrintCompleteEvent(isSuccess, isCancel));
    }

    @Override
    public void onCoverStateChange(boolean isOpen) {
        PrinterEventDispatcher.dispatchPrinterEvent(new CoverEvent(isOpen));
    }

    @Override
    public void onPowerChanged(int battery, boolean isWarning) {
        PrinterEventDispatcher.dispatchPrinterEvent(new PowerEvent(battery, isWarning));
    }

    @Override
    public void onPaperStateChange(boolean isPaperOut) {
        // The paper-out flag becomes PaperEvent.isLack, so true means the paper is missing.
        PrinterEventDispatcher.dispatchPrinterEvent(new PaperEvent(isPaperOut));
    }

    @Override
    public void onConnectStateChange(boolean isConnected) {
        PrinterEventDispatcher.dispatchPrinterEvent(new ConnectEvent(isConnected));
    }

    @Override
    public void onTempStateChange(boolean isOverheat) {
        PrinterEventDispatcher.dispatchPrinterEvent(new TempEvent(isOverheat));
    }
}
