// Stands in for XPopup 2.x (li-xiaojun/XPopup) KeyboardUtils: the keyboard-height listener type.
package com.lxj.xpopup.util;

public final class KeyboardUtils {
    public static int sDecorViewInvisibleHeightPre;

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
