/*
 * Immutable printer event that records whether the printer is connected.
 */
package com.pelrinia.printer.printer;

public final class ConnectEvent implements PrinterEvent {
    public final boolean isConnected;

    public ConnectEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectEvent)) {
            return false;
        }
        // Two events are equal exactly when their flags match, so any two connected events compare
        // equal.
        return isConnected == ((ConnectEvent) other).isConnected;
    }

    @Override
    public int hashCode() {
        // The hash uses only the flag, which keeps it consistent with equals.
        return Boolean.hashCode(this.isConnected);
    }

    @Override
    public String toString() {
        return "ConnectEvent(isConnected=" + isConnected + ')';
    }
}
