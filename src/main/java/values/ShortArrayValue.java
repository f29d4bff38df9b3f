package values;

import model.BaseValue;

/**
 * Wraps the short array that copyShorts returns for the input.
 */
public final class ShortArrayValue extends BaseValue {
    public final short[] values;

    public ShortArrayValue(short[] values) {
        this.values = values.clone();
    }
}
