/*
 * Declares comparable values that report their type, range and sign, and that can combine or scale
 * other values.
 */
package app.adloader;

public interface KeyedValue<T extends KeyedValue<T>> extends Comparable<T> {
    CombinedValue combine(CombinedValue value, CombinedValue other);

    ValueType getType();

    ValueRange getRange();

    boolean isNegative();

    boolean isZero();

    int getSign();

    ScaledValue scale(ScaledValue value, ScaleFactor multiplier);
}
