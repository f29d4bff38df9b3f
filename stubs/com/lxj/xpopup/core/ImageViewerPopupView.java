// Stands in for XPopup 2.x (li-xiaojun/XPopup) ImageViewerPopupView: the shown image's position.
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends BasePopupView {
    protected int position;

    public ImageViewerPopupView(Context context) { super(context); }

    public int getRealPosition() { return position; }
}
