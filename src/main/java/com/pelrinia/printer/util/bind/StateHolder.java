/*
 * Holds screen UI state as a ViewModel: a toolbar title starting empty, a background color
 * resource id, and a pager-info flag starting true, each read through its own getter.
 */
package com.pelrinia.printer.util.bind;

import com.pelrinia.printer.R;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.ui.state.State;

public class StateHolder extends ViewModel {

    private final State<String> toolbarTitle = new State<>("");
    private final State<Integer> backgroundColor = new State<>(R.color.state_background);
    private final State<Boolean> isPagerInfo = new State<>(true);

    public final State<Integer> getBackgroundColor() {
        return backgroundColor;
    }

    public final State<String> getToolbarTitle() {
        return toolbarTitle;
    }

    public final State<Boolean> isPagerInfo() {
        return isPagerInfo;
    }
}
