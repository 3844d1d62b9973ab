/*
 * Immutable pairing of a TypeSymbol with a boolean flag.
 */
package app.core.runtime.engine.lib.model.types.values;

import app.core.runtime.engine.lib.symbols.TypeSymbol;

public final class TypeReference {
  
  public final TypeSymbol type;
  
  public final boolean flag;

  /**
   * Stores both arguments unchecked, so type may be null.
   */
  public TypeReference(TypeSymbol type, boolean flag) {
    this.type = type;
    this.flag = flag;
  }
}
