/*
 * Immutable printer event that tells whether the printer cover is open.
 */
package com.pelrinia.printer.printer;

public final class CoverEvent implements PrinterEvent {
    public final boolean isOpen;

    public CoverEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoverEvent)) {
            return false;
        }
        // Only the open flag matters here; because the class is final, instanceof admits only
        // CoverEvent itself.
        return this.isOpen == ((CoverEvent) other).isOpen;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isOpen);
    }

    @Override
    public String toString() {
        return "CoverEvent(isOpen=" + isOpen + ')';
    }
}
