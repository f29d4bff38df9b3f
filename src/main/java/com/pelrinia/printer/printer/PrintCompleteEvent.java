/*
 * Immutable printer event for the end of a print job, carrying a success flag and a cancel flag.
 */
package com.pelrinia.printer.printer;

public final class PrintCompleteEvent implements PrinterEvent {
    public final boolean isCancel;
    public final boolean isSuccess;

    /**
     * Success comes first and cancel second; swapping the arguments silently swaps their meaning.
     */
    public PrintCompleteEvent(boolean isSuccess, boolean isCancel) {
        this.isSuccess = isSuccess;
        this.isCancel = isCancel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrintCompleteEvent)) {
            return false;
        }
        PrintCompleteEvent event = (PrintCompleteEvent) other;
        if (isSuccess != event.isSuccess) {
            return false;
        }
        return isCancel == event.isCancel;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the success hash plus the cancel hash: success true with cancel
        // false gives 1231*31 + 1237 = 39398.
        return Boolean.hashCode(this.isCancel) + (Boolean.hashCode(this.isSuccess) * 31);
    }

    @Override
    public String toString() {
        return "PrintCompleteEvent(isSuccess=" + isSuccess + ", isCancel=" + isCancel + ')';
    }
}
