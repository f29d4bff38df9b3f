/*
 * RxJava Function that hands each value, together with a UnaryFunction, to a PrintRepository
 * helper. The mode set at construction chooses which helper is called: the Observable one or the
 * Single one.
 */
package com.pelrinia.printer.mvvm.data;

import io.reactivex.functions.Function;

import app.callback.UnaryFunction;

public final class PrintRepositoryFunction implements Function {

    public final int mode;
    public final UnaryFunction source;

    public PrintRepositoryFunction(int mode, UnaryFunction source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public Object apply(Object o) {
        // Only mode 0 goes to toObservableSource; any other value, such as 1 or -1, goes to
        // toSingleSource.
        switch (mode) {
            case 0:
                return PrintRepository.toObservableSource(o, source);
            default:
                return PrintRepository.toSingleSource(o, source);
        }
    }
}
