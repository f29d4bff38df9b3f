/*
 * Callbacks for a firmware upgrade: show the prompt, report the result with a message, or report
 * that no upgrade is needed.
 */
package com.pelrinia.printer.print.manager;

public interface UpgradeCallback {
    /*进行固件升级回调*/
    void onShowUpgradeDialog();

    /*升级结果回调*/
    void onUpgradeResult(boolean success, String msg);

    /*不需要升级回调*/
    void onNeedlessUpgrade();
}
