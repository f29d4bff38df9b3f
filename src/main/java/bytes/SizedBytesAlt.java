/*
 * Byte array plus separate int size, shaped like SizedBytes but a distinct type.
 */
package bytes;

import model.BaseValue;

public final class SizedBytesAlt extends BaseValue {
    public byte[] data;
    public int size;
}
