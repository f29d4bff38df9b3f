/*
 * Bundles a NodeSaver, a step index and a note layout so that one save step can run when an
 * Observable subscribes. The fields are typed Object and are cast back on subscribe.
 */
package com.pelrinia.printer.util.save;

import com.pelrinia.printer.diy.view.NoteLayout;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * An Observable source running one save step of a NodeSaver.
 */
public final class SaveTask implements ObservableOnSubscribe {
    public final Object source;
    public final Object target;
    public final int index;

    public SaveTask(NodeSaver nodeSaver, int index, NoteLayout noteLayout) {
        this.source = nodeSaver;
        this.index = index;
        this.target = noteLayout;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Passes the emitter to the static step runner, which reports the step's results through
        // it.
        NodeSaver.runSaveStep((NodeSaver) this.source, this.index, (NoteLayout) this.target, observableEmitter);
    }
}
