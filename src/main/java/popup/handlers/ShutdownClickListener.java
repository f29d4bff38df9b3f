/*
 * Callback receiving a clicked ShutdownItem together with an int clock value.
 */
package popup.handlers;

import com.pelrinia.printer.diy.bean.ShutdownItem;

public interface ShutdownClickListener {
    void shutdownClick(ShutdownItem shutdownItem, int clock);
}
