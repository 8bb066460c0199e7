/*
 * Base for self-typed option classes, each holding a fixed pool of its own type.
 */
package unnamed;

public abstract class BaseOptions<T extends BaseOptions<T>> {
  public final ObjectPool2<T> store;

  public BaseOptions(ObjectPool2<T> store) {
    this.store = store;
  }

  public ObjectPool2<T> getStore() {
    return this.store;
  }


}
