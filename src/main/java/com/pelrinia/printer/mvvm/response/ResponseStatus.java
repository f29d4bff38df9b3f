package com.pelrinia.printer.mvvm.response;

/**
 * Outcome of a request: the server's code, whether it succeeded, and where the data came from.
 * The no-argument form stands for a plain success.
 */
public class ResponseStatus {
    private final String responseCode;
    private final boolean success;
    private final ResultSource source;

    public ResponseStatus() {
        this("", true, ResultSource.NETWORK);
    }

    public ResponseStatus(String responseCode, boolean success, ResultSource source) {
        this.responseCode = responseCode;
        this.success = success;
        this.source = source;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public ResultSource getSource() {
        return source;
    }
}
