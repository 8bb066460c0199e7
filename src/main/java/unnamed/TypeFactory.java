/*
 * Creates TypeValue instances for the two supported classes.
 */
package unnamed;

public final class TypeFactory {
    public static final TypeFactory INSTANCE = new TypeFactory();

    public final TypeValue create(Class<? extends TypeValue> cls) {
        cls.getClass();
        TypeValue findType = findType(cls);
        if (findType != null) {
            return findType;
        }
        // findType returned null, so the class is reported through Failures3.fail and create
        // returns null after that call.
        Failures3.fail("Unknown type: ", cls);
        return null;
    }

    public final TypeValue findType(Class<? extends TypeValue> cls) {
        cls.getClass();
        // Matches exact classes only; a subclass of either type gets null.
        if (Objects2.equals(cls, IntegerTypeValue.class)) {
            return new IntegerTypeValue();
        }
        if (Objects2.equals(cls, StringTypeValue.class)) {
            return new StringTypeValue();
        }
        return null;
    }
}
