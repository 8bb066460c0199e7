/*
 * Resolves a BookHolder from the context and returns its book, either leniently, giving null when
 * none is found, or through requireInstance.
 */
package unnamed;

public interface BookProvider extends ContextResolver {
    default FileRef tryGetBook() {
        BookHolder bookHolder = (BookHolder) ContextResolver.findInstanceDefault(this, BookHolder.class, null, 2, null);
        if (bookHolder != null) {
            return bookHolder.book();
        }
        return null;
    }
    default FileRef book() {
        return requireInstance(BookHolder.class).book();
    }
}
