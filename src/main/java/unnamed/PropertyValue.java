package unnamed;

/**
 * Joins a property descriptor with a result function, and get() yields the value.
 */
@SuppressWarnings("unused")
public interface PropertyValue<V> extends PropertyDescriptor2<V>, ResultFunction<V> {

    //<editor-fold desc="Get">
    V get();
    //</editor-fold>

    //<editor-fold desc="Descriptor">
    Object getDelegate();
    //</editor-fold>

    //<editor-fold desc="Getter">
    Getter<V> getGetter();

    public interface Getter<V> extends PropertyDescriptor2.PropertyDescriptorFactory<V>, ResultFunction<V> {
    }
    //</editor-fold>

}
