package com.pelrinia.printer.util.save;

/**
 * Single-method callback that reports whether an operation succeeded.
 */
public interface ResultListener {
    /**
     * 结果回调
     * @param result 是否成功
     */
    void onResult(boolean result);
}
