// Stands in for XPopup 2.x (li-xiaojun/XPopup) XPermission: its callback type.
package com.lxj.xpopup.util;

public final class XPermission {
    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
