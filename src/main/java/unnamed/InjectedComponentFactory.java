/*
 * Supplies InjectedComponent instances by pulling a dependency from the provider and wrapping it.
 * The static newInstance builds a component directly from a dependency that is already in hand.
 */
package unnamed;

public final class InjectedComponentFactory implements Supplier2<InjectedComponent> {
  public final InstanceProvider<ComponentDependency> provider;

  public InjectedComponentFactory(InstanceProvider<ComponentDependency> provider) {
    this.provider = provider;
  }

  public static InjectedComponentFactory create(InstanceProvider<ComponentDependency> provider) {
    return new InjectedComponentFactory(provider);
  }

  public static InjectedComponent newInstance(ComponentDependency dependency) {
    return new InjectedComponent(dependency);
  }

  @Override
  public InjectedComponent get() {
    // Queries the provider again on each call, so every get returns a new component.
    return newInstance(this.provider.get());
  }
}
