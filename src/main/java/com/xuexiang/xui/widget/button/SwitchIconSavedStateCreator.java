/*
 * Rebuilds SwitchIconView.SwitchIconSavedState from a Parcel: the state's parcel constructor reads
 * first, then one more int sets iconEnabled.
 */
package com.xuexiang.xui.widget.button;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwitchIconSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        SwitchIconView.SwitchIconSavedState savedState = new SwitchIconView.SwitchIconSavedState(parcel);
        // This int must follow whatever the constructor read, matching the write order; 1 gives
        // true, any other value false.
        savedState.iconEnabled = parcel.readInt() == 1;
        return savedState;
    }

    @Override
    public final Object[] newArray(int size) {
        return new SwitchIconView.SwitchIconSavedState[size];
    }
}
