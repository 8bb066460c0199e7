/*
 * Describes a storage action as a method-like record: declaration "STORAGE", the action's name()
 * as the name, and parameters holding the source's name and the value.
 */
package unnamed;

public final class StorageEntry implements MethodInfo {
  public final String type;
  public final String name;
  public final Object[] parameters;

  public StorageEntry(CacheOperation action, StorageEvent.Source source, Object value) {
    this.type = "STORAGE";
    this.name = action.name();
    this.parameters = new Object[] {source.name(), value};
  }

  @Override
  public String getDeclaration() {
    return type;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Object[] getParameters() {
    // Returns the array itself, so callers can change its elements.
    return parameters;
  }
}
