package unnamed;

final public class TextParser implements ModelFactory4<MmkvPreferences> {

    /**
     * Opens the store for name on every call. Nothing is cached here.
     */
    public MmkvPreferences create(String name) {
        return new MmkvPreferences(
                EncryptedMmkvStore.open$default(EncryptedMmkvStore.instance, name, false, 2, null)
        );
    }

    public TextParser() {
    }

    static {
        TextParser instance = new TextParser();
        INSTANCE = instance;
    }

    public static final TextParser INSTANCE;
}
