/*
 * Creates a CharsetSupplier from its class and matches only DefaultCharsetResolver and
 * DefaultCharset with Objects2.isEqual. create reports any other class through Failures3.fail and
 * returns null, while createForClass simply returns null for it.
 */
package unnamed;

public final class ComponentFactory4 {
    public static final ComponentFactory4 instance = new ComponentFactory4();

    public final CharsetSupplier create(Class<? extends CharsetSupplier> key) {
        key.getClass();
        CharsetSupplier value = createForClass(key);
        if (value != null) {
            return value;
        } else {
            Failures3.fail("Unknown type: ", key);
            return null;
        }
    }

    public final CharsetSupplier createForClass(Class<? extends CharsetSupplier> key) {
        key.getClass();
        if (Objects2.isEqual(key, DefaultCharsetResolver.class)) {
            return new DefaultCharsetResolver();
        } else {
            return Objects2.isEqual(key, DefaultCharset.class) ? new DefaultCharset() : null;
        }
    }
}
