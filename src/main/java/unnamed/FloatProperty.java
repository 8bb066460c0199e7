package unnamed;

/**
 * Named float get and set access on a T; subclasses define both.
 */
public abstract class FloatProperty<T> {
    public final String name;

    public FloatProperty(String str) {
        this.name = str;
    }

    public abstract float getValue(T obj);

    public abstract void setValue(T obj, float f);
}
