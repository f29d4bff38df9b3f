package com.pelrinia.printer.mvvm.response;

/**
 * Tells where a response's data came from.
 */
public enum ResultSource {
    /**
     * response from network
     */
    NETWORK,
    /**
     * response from database
     */
    DATABASE,
    /**
     * response from local file
     */
    LOCAL_FILE;

}
