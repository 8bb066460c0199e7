package unnamed;

/**
 * Joins parts with a single-character delimiter.
 */
public final class CharJoiner {
    public final TextJoiner joiner;

    public static CharJoiner ofChar(char delim) {
        return new CharJoiner(TextJoiner.on(delim));
    }

    public CharJoiner(TextJoiner joiner) {
        this.joiner = joiner;
    }

    public final String join(Iterable<?> parts) {
        return joiner.join(parts);
    }
}
