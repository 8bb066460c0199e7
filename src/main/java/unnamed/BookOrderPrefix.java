package unnamed;

/**
 * The key prefix under which the sort order settings keep the order of a book's parts, beside
 * SingletonPrefix, which keeps the order of a folder's files; the prefix is that of FileCopyTask2,
 * this store in its moving version.
 */
public final class BookOrderPrefix extends Prefix {
    public static final BookOrderPrefix INSTANCE = new BookOrderPrefix();

    public BookOrderPrefix() {
        super(FileCopyTask2.class.getName());
    }
}
