package unnamed;

/** Makes the settings store of the given name. */
public interface ModelFactory4<T extends Preferences> {
    T create(String name);
}
