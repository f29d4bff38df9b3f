package values;

import model.BaseValue;

/**
 * Wraps the byte array that copyBytes returns for the input.
 */
public final class ByteArrayValue extends BaseValue {
    public final byte[] values;

    public ByteArrayValue(byte[] values) {
        this.values = values.clone();
    }
}
