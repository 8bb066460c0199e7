/*
 * Appends both values to the given builder and throws IllegalArgumentException with the combined
 * text.
 */
package unnamed;

public final class ArgumentErrorsKt {
    public static void throwArgumentError(StringBuilder builder, Object obj, Object value) {
        builder.append(obj);
        builder.append(value);
        String msg = builder.toString();
        throw new IllegalArgumentException(msg);
    }
}
