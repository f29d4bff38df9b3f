/*
 * Touch listener whose behaviour depends on mode. Mode 0 dismisses an AnimatedPopup target on a
 * press and leaves the event unconsumed. Every other mode passes the event to a FixTableLayout
 * target's recycler view and consumes it.
 */
package picker;

import android.view.MotionEvent;
import android.view.View;

import com.app.feng.fixtablelayout.FixTableLayout;

public final class TouchDispatcher implements View.OnTouchListener
{
    public final int mode;
    public final Object target;

    /**
     * The target must have the type its mode expects, or the cast in onTouch throws
     * ClassCastException.
     */
    public TouchDispatcher(Object obj, int i)
    {
        mode = i;
        target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        switch(mode)
        {
            default:
            {
                ((FixTableLayout)target).recyclerView.onTouchEvent(motionEvent);
                return true;
            }

            case 0:
            {
                // Action 0 is MotionEvent.ACTION_DOWN.
                if(motionEvent.getAction() == 0)
                    ((AnimatedPopup)target).dismiss();
                return false;   
            }
        }
    }
}
