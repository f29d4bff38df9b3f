/*
 * Callback handed a Supplier from which it can pull a result.
 */
package callbacks;

public interface ResultHandler {
    void handle(Supplier fetcher);
}
