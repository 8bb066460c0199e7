/*
 * Stores a name, normalized by the given StringListSource, together with that source, for
 * PropertyDelegate subclasses.
 */
package unnamed;

public abstract class NamedFactory<T> extends PropertyDelegate<T> {
   public final String name;
   public final StringListSource<?> factory;

   public NamedFactory(StringListSource<?> factory, String name) {
      super();
      // getClass throws NullPointerException for a null source or name before any field is set.
      factory.getClass();
      name.getClass();
      this.factory = factory;
      this.name = factory.normalize(name);
   }

   public final String getName() {
      return this.name;
   }

   public final StringListSource<?> getFactory() {
      return this.factory;
   }
}
