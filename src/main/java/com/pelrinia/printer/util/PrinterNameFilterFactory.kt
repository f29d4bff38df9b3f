/*
 * Supplies a new PrinterNameFilter on every invocation, never a shared instance.
 */
package com.pelrinia.printer.util

object PrinterNameFilterFactory : () -> PrinterNameFilter {
    override fun invoke(): PrinterNameFilter {
        return PrinterNameFilter()
    }
}
