package app.core.runtime.engine.lib.model.types.values;

/**
 * Base of the engine's constant values; keeps the value it is built with.
 */
public class ConstantValue {
  public final Object content;

  /**
   * content may be null, and NullValue builds one that way.
   */
  public ConstantValue(Object content) {
    this.content = content;
  }
}
