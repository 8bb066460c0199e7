/*
 * Holds one MessageConverter, created when the class loads and returned as a Converter2 by
 * getInstance.
 */
package unnamed;

public final class InstanceHolder {
    public static final Converter2 getInstance() {
        return InstanceHolder.instance;
    }

    public static final Converter2 instance;

    static {
        instance = new MessageConverter();
    }

}
