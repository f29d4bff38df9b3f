/*
 * Checks with the server whether the connected printer needs a firmware upgrade. A run gets a
 * Context from the upgrade callback held by FirmwareUpgradeManager. It then clears the manager's
 * firmware callback reference and reads the printer info from the printer manager. From the model
 * and serial number it builds a FirmwareUpgradeRequest and sends it through PrintRequester. The
 * reply goes to a FirmwareUpgradeCheckCallback that carries the current firmware version as text
 * and the same context.
 */
package com.pelrinia.printer.print.manager;

import android.content.Context;

import app.bluetooth.PrinterInfo;
import app.callback.ActionCallback;
import app.locator.PrinterInstanceHolder;

import com.pelrinia.printer.impl.PrinterManagerImpl;
import com.pelrinia.printer.mvvm.requester.PrintRequester;
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest;
import com.pelrinia.printer.util.PrinterModelUtils;

import java.lang.ref.WeakReference;

/* Asks the server whether the connected printer needs a firmware upgrade. */
public final class FirmwareUpgradeTask implements Runnable {

    @Override
    public final void run() {
        ActionCallback upgradeCallback = FirmwareUpgradeManager.INSTANCE.getUpgradeCallback();
        if (upgradeCallback != null) {
            // If there is no callback, no context or no printer info, the run ends quietly and
            // sends no request.
            Context context = (Context) upgradeCallback.invoke();
            if (context != null) {
                FirmwareUpgradeManager.INSTANCE.setFirmwareCallbackRef(new WeakReference<>(null));
                PrinterInfo printerInfo = ((PrinterManagerImpl) PrinterInstanceHolder.getInstance()).getPrinterInfo();
                if (printerInfo != null) {
                    String printIp = printerInfo.getModel();
                    // A null model or serial number becomes an empty string, so the request is
                    // never built with a null field.
                    if (printIp == null) {
                        printIp = "";
                    }
                    String hardVersion = printerInfo.getSerialNumber();
                    if (hardVersion == null) {
                        hardVersion = "";
                    }
                    FirmwareUpgradeRequest request = new FirmwareUpgradeRequest(PrinterModelUtils.paperWidthIndex, 1, printIp, hardVersion);
                    new PrintRequester()
                            .firmwareUpgrade(request, new FirmwareUpgradeCheckCallback(String.valueOf(printerInfo.getFirmwareVersion()), context));
                }
            }
        }
    }

}
