// Stands in for XPopup 2.x (li-xiaojun/XPopup) PopupAnimation: the animations the code names.
package com.lxj.xpopup.enums;

public enum PopupAnimation { ScaleAlphaFromCenter, TranslateFromBottom }
