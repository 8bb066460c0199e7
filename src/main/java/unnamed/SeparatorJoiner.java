/*
 * Thin wrapper over Joiner2 that joins an iterable's items into one string, using the single
 * character given to on(c).
 */
package unnamed;

public final class SeparatorJoiner {
    public final Joiner2 joiner;

    public SeparatorJoiner(Joiner2 joiner) {
        this.joiner = joiner;
    }

    public static SeparatorJoiner on(char c) {
        return new SeparatorJoiner(Joiner2.on(c));
    }

    public final String join(Iterable<?> iterable) {
        return this.joiner.join(iterable);
    }
}
