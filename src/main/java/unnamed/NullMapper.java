/*
 * Singleton mapper whose invoke casts its argument to AdResponse and always yields null.
 */
package unnamed;

public final class NullMapper implements UnaryFunction {
    public static final NullMapper INSTANCE = new NullMapper();

    @Override
    public Object invoke(Object data) {
        return map((AdResponse) data);
    }

    public final Void map(AdResponse response) {
        return null;
    }
}
