package picker;

import config.PickerConfig;
import overlay.OverlayAction;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;

abstract public class AnimatedPopup
{
    /**
     * Mode 0 binds this popup, so a touch-down dismisses it.
     */
    public final OverlayAction overlayAction = new OverlayAction(this, 1);
    public final TouchDispatcher touchListener = new TouchDispatcher(this, 0);

    public boolean animating;
    public boolean showing;
    public PickerConfig pickerView;
    public ViewGroup backgroundView;
    public ViewGroup contentView;
    public Animation inAnimation;
    public Animation outAnimation;


    /**
     * The context is not kept; contentView and inAnimation must be assigned before dismiss is
     * called.
     */
    public AnimatedPopup(Context context)
    {
    }

    public abstract void onPrepareDismiss();

    public final void dismiss()
    {
        // The hook runs on every call, even when the flag below is already set.
        onPrepareDismiss();
        // Once the flag is set, later calls run only the hook, so the animation starts at most
        // once.
        if(showing)
            return;
        // The listener is attached before the animation starts.
        inAnimation.setAnimationListener(new ExpandAnimationEndListener(this, 0));
        contentView.startAnimation(inAnimation);
        showing = true;
    }
}
