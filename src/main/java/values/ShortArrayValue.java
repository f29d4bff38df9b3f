package values;

import model.BaseValue;

/**
 * Wraps a copy of the input short array.
 */
public final class ShortArrayValue extends BaseValue {
    public final short[] values;

    public ShortArrayValue(short[] values) {
        this.values = values.clone();
    }
}
