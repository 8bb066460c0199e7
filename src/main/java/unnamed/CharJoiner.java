/*
 * Joins an iterable's elements, as strings, with one separator character through a wrapped Guava
 * Joiner; Guava's join throws on null elements.
 */
package unnamed;

import com.google.common.base.Joiner;

public final class CharJoiner {
    public final Joiner joiner;

    public static CharJoiner ofChar(char delim) {
        return new CharJoiner(Joiner.on(delim));
    }

    public CharJoiner(Joiner joiner) {
        this.joiner = joiner;
    }

    public final String join(Iterable<?> parts) {
        return joiner.join(parts);
    }
}
