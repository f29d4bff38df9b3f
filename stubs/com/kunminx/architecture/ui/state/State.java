// Stand-in for KunMinX strict-databinding's State (not served): an ObservableField that also notifies when
// the same value is set again, so a binding re-applies it.
package com.kunminx.architecture.ui.state;

import androidx.databinding.ObservableField;

public class State<T> extends ObservableField<T> {
    public State(T value) {
        super(value);
    }

    @Override
    public void set(T value) {
        boolean unchanged = get() == value;
        super.set(value);
        if (unchanged) notifyChange();
    }
}
