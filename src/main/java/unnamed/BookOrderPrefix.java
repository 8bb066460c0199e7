package unnamed;

/**
 * The key prefix under which the sort order settings keep the order of a book's parts, beside
 * SingletonPrefix, which keeps the order of a folder's files; the prefix is this class's name.
 */
public final class BookOrderPrefix extends Prefix {
    public static final BookOrderPrefix INSTANCE = new BookOrderPrefix();

    public BookOrderPrefix() {
        super(BookOrderPrefix.class.getName());
    }
}
