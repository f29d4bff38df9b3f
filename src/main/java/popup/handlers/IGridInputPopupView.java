/*
 * An empty interface that declares no methods of its own.
 */
package popup.handlers;

public interface IGridInputPopupView {
}
