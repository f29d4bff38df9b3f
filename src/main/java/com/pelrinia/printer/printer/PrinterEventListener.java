package com.pelrinia.printer.printer;

/**
 * Single-method listener that takes a PrinterEvent and returns a boolean.
 */
public interface PrinterEventListener {
    /**
     * @param printerEvent 打印机事件
     */
    boolean onPrinterEvent(PrinterEvent printerEvent);
}
