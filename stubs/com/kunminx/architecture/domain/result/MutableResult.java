// Stand-in for KunMinX UnPeek-LiveData's MutableResult (not served): the settable ProtectedUnPeekLiveData.
package com.kunminx.architecture.domain.result;

import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;

public class MutableResult<T> extends ProtectedUnPeekLiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
