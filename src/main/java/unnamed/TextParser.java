/*
 * Turns a name into the preferences of that name, opened through the shared config store. One
 * shared instance is kept in INSTANCE.
 */
package unnamed;

final public class TextParser implements Parser<MmkvPreferences> {

    public MmkvPreferences parse(String name) {
        return MmkvConfigStore.INSTANCE.openPreferences(name);
    }

    public TextParser() {
    }

    static {
        INSTANCE = new TextParser();
    }

    public static final TextParser INSTANCE;
}
