/*
 * Holds a result value together with the status of the response that produced it. Both are final
 * and set only in a constructor. Result is the callback type used to deliver such a pair.
 */
package com.pelrinia.printer.mvvm.response;

public class DataResult<T> {

    private final T mEntity;
    private final ResponseStatus mResponseStatus;

    public DataResult(T entity, ResponseStatus responseStatus) {
        this.mEntity = entity;
        this.mResponseStatus = responseStatus;
    }

    public DataResult(T entity) {
        this.mEntity = entity;
        // Without an explicit status, a fresh ResponseStatus is made, so this constructor never
        // leaves the status null.
        this.mResponseStatus = new ResponseStatus();
    }

    public ResponseStatus getResponseStatus() {
        return this.mResponseStatus;
    }

    public T getResult() {
        return this.mEntity;
    }

    public interface Result<T> {
        void onResult(DataResult<T> dataResult);
    }
}
