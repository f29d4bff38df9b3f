/*
 * Immutable holder that keeps one TutorialSuccessFragment reference, set once in the constructor.
 */
package com.pelrinia.printer.begin.ui;

public final class TutorialSuccessFragmentRef {
    public final TutorialSuccessFragment fragment;

    public TutorialSuccessFragmentRef(TutorialSuccessFragment fragment) {
        this.fragment = fragment;
    }
}
