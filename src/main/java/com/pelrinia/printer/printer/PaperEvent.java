/*
 * Immutable printer event for paper state; PrinterStateListenerImpl creates it from the paper-out
 * flag.
 */
package com.pelrinia.printer.printer;

/**
 * isLack is true when paper is missing.
 */
public final class PaperEvent implements PrinterEvent {
    public final boolean isLack;

    public PaperEvent(boolean isLack) {
        this.isLack = isLack;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaperEvent)) {
            return false;
        }
        // Events are equal when their lack flags match, and hashCode uses that same single field
        // so the two stay consistent.
        return this.isLack == ((PaperEvent) other).isLack;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isLack);
    }

    @Override
    public String toString() {
        return "PaperEvent(isLack=" + isLack + ')';
    }
}
