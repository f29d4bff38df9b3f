/*
 * Common type for printer events such as ConnectEvent and PowerEvent; it declares no methods.
 */
package com.pelrinia.printer.printer;

public interface PrinterEvent {
}
