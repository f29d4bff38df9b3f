/*
 * Rebuilds WheelSelectorView.SavedState from a parcel: the parcel constructor restores the
 * superclass state, then one int is read, matching the order in which writeToParcel writes them.
 */
package com.pelrinia.printer.diy.view

import android.os.Parcel
import android.os.Parcelable
import com.pelrinia.printer.diy.view.WheelSelectorView.SavedState

class SavedStateCreator : Parcelable.Creator<SavedState?> {
    override fun createFromParcel(source: Parcel): SavedState {
        val savedState = SavedState(source)
        savedState.selectedPosition = source.readInt()
        return savedState
    }

    override fun newArray(size: Int): Array<SavedState?> {
        return arrayOfNulls(size)
    }
}
