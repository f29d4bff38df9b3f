/*
 * The same three firmware upgrade notifications as UpgradeCallback, declared as a separate
 * listener type.
 */
package com.pelrinia.printer.print.manager;

public interface UpgradeListener {
    /*进行固件升级回调*/
    void onShowUpgradeDialog();

    /*升级结果回调*/
    void onUpgradeResult(boolean success, String msg);

    /*不需要升级回调*/
    void onNeedlessUpgrade();
}
