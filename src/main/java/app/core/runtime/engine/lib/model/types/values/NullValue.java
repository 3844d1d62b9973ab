/*
 * Constant whose payload passed to ConstantValue is null, shared through INSTANCE.
 */
package app.core.runtime.engine.lib.model.types.values;

public final class NullValue extends ConstantValue {
  
  public static final NullValue INSTANCE = new NullValue();

  public NullValue() {
    super(null);
  }
}
