/*
 * Keeps the FactoryDelegate passed to its constructor, unchecked, in a final field.
 */
package unnamed;

public final class WrappedFactory implements ComponentProvider {
  public final FactoryDelegate factory;

  public WrappedFactory(FactoryDelegate factory) {
    this.factory = factory;
  }
}
