// Stands in for XPopup 2.x (li-xiaojun/XPopup) PopupStatus.
package com.lxj.xpopup.enums;

public enum PopupStatus { Show, Showing, Dismiss, Dismissing }
