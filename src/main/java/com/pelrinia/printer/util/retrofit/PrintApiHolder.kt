/*
 * Builds the PrinterService Retrofit proxy from the shared Retrofit instance once, on first
 * access.
 */
package com.pelrinia.printer.util.retrofit

import app.api.PrinterService
import globals.AppGlobals

object PrintApiHolder {
    val printApi: PrinterService by lazy {
        AppGlobals.retrofit.create(PrinterService::class.java)
    }
}
