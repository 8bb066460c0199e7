/*
 * Appends a value to an Appendable: through the given function if there is one, otherwise as a
 * char sequence, as a single char, or as its toString text.
 */
package unnamed;

import java.io.IOException;

public class AppendableUtils {

    public static <T> void appendTo(Appendable appendable, T t, UnaryFunction<? super T, ? extends CharSequence> unaryFunction) throws IOException {
        // Throws NullPointerException at once when the appendable is null.
        appendable.getClass();
        if (unaryFunction != null) {
            appendable.append(unaryFunction.invoke(t));
            return;
        }
        if (t == null || t instanceof CharSequence) {
            appendable.append((CharSequence) t);
            return;
        }
        if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            appendable.append(t.toString());
        }
    }
}
