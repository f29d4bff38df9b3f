package values;

import model.BaseValue;

/**
 * Wraps a copy of the input byte array.
 */
public final class ByteArrayValue extends BaseValue {
    public final byte[] values;

    public ByteArrayValue(byte[] values) {
        this.values = values.clone();
    }
}
