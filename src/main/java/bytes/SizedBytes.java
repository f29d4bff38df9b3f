/*
 * Pairs a public byte array with a separate int size; neither is set here.
 */
package bytes;

import model.BaseValue;

public final class SizedBytes extends BaseValue {
    public byte[] data;
    public int size;
}
