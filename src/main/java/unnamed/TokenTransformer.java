package unnamed;

/**
 * The note editor's help tip: it shows on a note's first resume until it has been shown once in
 * this run of the app.
 */
public final class TokenTransformer {
    public static final TokenTransformer transformer = new TokenTransformer();
    public boolean suppressed;

    public static TokenTransformer getTransformer() {
        return transformer;
    }

    public boolean isDisabled() {
        return suppressed;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }
}
