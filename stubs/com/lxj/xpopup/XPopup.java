// Stands in for XPopup 2.x (li-xiaojun/XPopup) XPopup: the Builder with the options the code sets.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.LoadingPopupView;

import ui.overlay.PopupConfig;

public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupConfig popupInfo = new PopupConfig();

        public Builder(Context context) { this.context = context; }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.autoDismiss = dismiss;
            return this;
        }

        /**
         * Both options share one flag here, so the last call wins, whereas XPopup keeps them
         * separate.
         */
        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.autoDismiss = dismiss;
            return this;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popupView = new LoadingPopupView(context, 0).setTitle(title);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
