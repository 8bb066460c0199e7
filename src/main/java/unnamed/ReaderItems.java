package unnamed;

/** The reader page's rows. */
public final class ReaderItems {
    /** A line of the text, as it stands. */
    public static final TextRowDelegate<String> line = new TextRowDelegate<>(String.class, text -> text);
}
