/*
 * Immutable printer event that carries a battery level and a warning flag, compared field by
 * field.
 */
package com.pelrinia.printer.printer;

public final class PowerEvent implements PrinterEvent {
    public final int battery;
    public final boolean isWarning;

    public PowerEvent(int battery, boolean isWarning) {
        this.battery = battery;
        this.isWarning = isWarning;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PowerEvent)) {
            return false;
        }
        PowerEvent event = (PowerEvent) other;
        // The battery levels are compared first; the warning flag decides only when the levels
        // match.
        if (battery != event.battery) {
            return false;
        }
        return isWarning == event.isWarning;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the battery hash plus the warning hash: battery 50 with no warning
        // gives 50*31 + 1237 = 2787.
        return Boolean.hashCode(this.isWarning) + (Integer.hashCode(this.battery) * 31);
    }

    @Override
    public String toString() {
        return "PowerEvent(battery=" + battery + ", isWarning=" + isWarning + ')';
    }
}
