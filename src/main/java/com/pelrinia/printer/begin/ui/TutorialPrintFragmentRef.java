/*
 * Immutable holder for one TutorialPrintFragment reference, fixed at construction.
 */
package com.pelrinia.printer.begin.ui;

public final class TutorialPrintFragmentRef {
    public final TutorialPrintFragment fragment;

    public TutorialPrintFragmentRef(TutorialPrintFragment fragment) {
        this.fragment = fragment;
    }
}
