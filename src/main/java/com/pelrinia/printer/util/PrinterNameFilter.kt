/*
 * Tells the Bluetooth layer which printer model names it supports and which DeviceModelInfo each
 * name maps to.
 */
package com.pelrinia.printer.util

import app.bluetooth.DeviceModelInfo
import app.bluetooth.PrinterFilter

class PrinterNameFilter : PrinterFilter {
    override fun getPrinterSpecification(model: String): DeviceModelInfo {
        // N40 and any unknown name are reported as N20 with 384, so this never fails, even for
        // names that isSupport rejects.
        return when (model) {
            "N20", "D20", "D21" -> DeviceModelInfo(model, 384)
            "N40" -> DeviceModelInfo("N20", 384)
            "N12" -> DeviceModelInfo(model, 96)
            "N80", "D80", "D80W" -> DeviceModelInfo(model, 1664)
            else -> DeviceModelInfo("N20", 384)
        }
    }

    override fun isSupport(model: String?): Boolean {
        if (model == null) {
            return false
        }
        return model == "N20" ||
                model == "N40" ||
                model == "N80" ||
                model == "D20" ||
                model == "D21" ||
                model == "D80" ||
                model == "D80W" ||
                model == "N12"
    }

    companion object {
        /**
         * Built once on first use; PrinterUtils.printerSpecProvider returns it.
         */
        val instance: PrinterNameFilter by lazy {
            PrinterNameFilter()
        }
    }
}
