/*
 * Base for a popup that closes with an animation. dismiss calls the subclass hook, then plays the
 * out animation on the content view, and the animating flag blocks any repeat start while it is
 * set. The back-key listener and the mode-0 touch dispatcher both end up in dismiss.
 */
package picker;

import pickerconfig.PickerConfig;
import overlay.OverlayAction;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;

abstract public class AnimatedPopup
{
    public final OverlayAction overlayAction = new OverlayAction(this, 1);
    public final TouchDispatcher touchListener = new TouchDispatcher(this, 0);

    public boolean animating;
    public boolean showing;
    public PickerConfig pickerConfig;
    public ViewGroup backgroundView;
    public ViewGroup contentView;
    public Animation inAnimation;
    public Animation outAnimation;
    public final android.view.View.OnKeyListener onKeyBackListener = (v, keyCode, event) -> {
        // Consumes only the back key's down event while showing; the up event and other keys pass
        // on.
        if (keyCode != android.view.KeyEvent.KEYCODE_BACK || event.getAction() != android.view.KeyEvent.ACTION_DOWN || !showing) return false;
        dismiss();
        return true;
    };


    public AnimatedPopup(Context context)
    {
    }

    public abstract void onPrepareDismiss();

    public final void dismiss()
    {
        // The hook runs on every call, even when an animation already in progress makes the call
        // return early.
        onPrepareDismiss();
        if(animating)
            return;
        // outAnimation and contentView must be set before the first dismiss, or a
        // NullPointerException follows.
        outAnimation.setAnimationListener(new ExpandAnimationEndListener(this, 0));
        contentView.startAnimation(outAnimation);
        animating = true;
    }
}
