/*
 * Immutable printer event with a single flag that is true when the printer reports overheating.
 */
package com.pelrinia.printer.printer;

public final class TempEvent implements PrinterEvent {
    public final boolean isOverheat;

    public TempEvent(boolean isOverheat) {
        this.isOverheat = isOverheat;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TempEvent)) {
            return false;
        }
        // Equality and hashCode both use only the overheat flag, so two overheat events act as the
        // same map key.
        return isOverheat == ((TempEvent) other).isOverheat;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isOverheat);
    }

    @Override
    public String toString() {
        return "TempEvent(isOverheat=" + isOverheat + ')';
    }
}
