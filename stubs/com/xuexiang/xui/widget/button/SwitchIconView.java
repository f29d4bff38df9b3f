// Stands in for XUI (xuexiangjys/XUI) SwitchIconView: an icon shown enabled or dimmed, kept across
// state saves through the tree's SavedState creator (com.xuexiang.xui.widget.button.SwitchIconSavedStateCreator).
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SwitchIconView extends ImageView {
    private boolean iconEnabled = true;

    public SwitchIconView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * This stub only dims a disabled icon to 40% opacity, with no animation; the library's view
     * animates the change and draws a slash across the disabled icon.
     */
    public void setIconEnabled(boolean enabled) {
        iconEnabled = enabled;
        setAlpha(enabled ? 1f : .4f);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SwitchIconSavedState state = new SwitchIconSavedState(super.onSaveInstanceState());
        state.iconEnabled = iconEnabled;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SwitchIconSavedState saved = (SwitchIconSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setIconEnabled(saved.iconEnabled);
    }

    public static class SwitchIconSavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SwitchIconSavedState> CREATOR = new SwitchIconSavedStateCreator();
        public boolean iconEnabled;

        SwitchIconSavedState(Parcelable superState) { super(superState); }

        public SwitchIconSavedState(Parcel in) { super(in); }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(iconEnabled ? 1 : 0);
        }
    }
}
