/*
 * Ends a popup's overlay: removes its background view from the decor view and marks the popup as
 * neither showing nor animating.
 */
package overlay;

import picker.AnimatedPopup;

public final class OverlayAction implements Runnable {
    private final AnimatedPopup popup;

    public OverlayAction(AnimatedPopup popup, int kind) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.pickerConfig.decorView.removeView(popup.backgroundView);
        popup.showing = false;
        popup.animating = false;
    }
}
