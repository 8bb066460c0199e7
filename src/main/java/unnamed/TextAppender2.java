/*
 * Appends one element to an Appendable: through transform when one is given, otherwise unchanged
 * for null or a CharSequence, as one char for a Character, and by toString for anything else.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.functions.Function1;

public class TextAppender2 {

    public static <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(element));
        } else {
            if (element == null ? true : element instanceof CharSequence) {
                // A null element is passed as a null CharSequence, which Appendable writes as the
                // text null.
                appendable.append((CharSequence) element);
            } else if (element instanceof Character) {
                appendable.append(((Character) element).charValue());
            } else {
                appendable.append((CharSequence) element.toString());
            }

        }
    }
}
