// Stand-in for KunMinX UnPeek-LiveData's ProtectedUnPeekLiveData (not served): a LiveData whose observers
// only receive values set after they started observing (no replay of the last value).
package com.kunminx.architecture.ui.callback;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicInteger;

import app.lifecycle.observer.ObserverWrapper;

public class ProtectedUnPeekLiveData<T> extends LiveData<T> {
    /** Counts the values set; an observer is handed only values newer than its start version. */
    public final AtomicInteger mCurrentVersion = new AtomicInteger(-1);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new ObserverWrapper(this, observer, mCurrentVersion.get()));
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        super.observeForever(new ObserverWrapper(this, observer, mCurrentVersion.get()));
    }

    @Override
    protected void setValue(T value) {
        mCurrentVersion.getAndIncrement();
        super.setValue(value);
    }

    /** Wrappers compare by their observer, so a plain observer removes its wrapper. */
    @Override
    public void removeObserver(Observer<? super T> observer) {
        super.removeObserver(observer instanceof ObserverWrapper ? observer : new ObserverWrapper(this, observer, -1));
    }
}
