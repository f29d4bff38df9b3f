package com.pelrinia.printer.util.save;

import listener.BaseListener;
import listener.RenameClickListener;

import com.pelrinia.printer.diy.view.NoteLayout;

import scheduler.RetryRunner;

import task.MappingFunction;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Serves two roles: with a NodeSaver it is an Observable source running one save step, and with a
 * RetryRunner it reschedules a listener.
 */
public final class SaveTask implements ObservableOnSubscribe, MappingFunction {
    public final Object source;
    public final Object target;
    public final int index;

    /**
     * index is the save step passed on to NodeSaver.runSaveStep.
     */
    public SaveTask(NodeSaver nodeSaver, int index, NoteLayout noteLayout) {
        this.source = nodeSaver;
        this.index = index;
        this.target = noteLayout;
    }

    public SaveTask(RetryRunner runner, BaseListener listener, int index) {
        this.source = runner;
        this.target = listener;
        this.index = index;
    }

    @Override
    public final Object execute() {
        // 以下一次的序号重新调度
        ((RetryRunner) this.source).scheduler.schedule((RenameClickListener) this.target, this.index + 1);
        return null;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        NodeSaver.runSaveStep((NodeSaver) this.source, this.index, (NoteLayout) this.target, observableEmitter);
    }
}
