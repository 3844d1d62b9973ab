package app.core.runtime.engine.lib.model.types.values;

public final class ItemMapper extends BaseWebComponent {
  
  /**
   * Shared instance, though the public constructor still allows creating others.
   */
  public static final ItemMapper INSTANCE = new ItemMapper();

  public ItemMapper() {
    super(null);
  }
}
