package unnamed;

/**
 * Registers click handling for ClickSpan and supplies one shared CachedBitmapLoader as the store.
 */
public final class ModuleRegistrar extends SpanListenerAdapter {
  public final CachedBitmapLoader registry = new CachedBitmapLoader();

  @Override
  public void registerBlockHandler(ExtensionLookup.Builder builder) {
    builder.addExtension(ClickSpan.class, new SpanClickHandler());
  }

  @Override
  public void registerTableHandler(ComponentSet.Builder builder) {
    builder.setStore(registry);
  }
}
