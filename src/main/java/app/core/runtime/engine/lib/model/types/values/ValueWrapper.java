/*
 * String constant whose text is kept in its own field, while ConstantValue receives null.
 */
package app.core.runtime.engine.lib.model.types.values;

public final class ValueWrapper extends ConstantValue {
  
  public final String value;

  public ValueWrapper(String str) {
    super(null);
    this.value = str;
  }
}
