/*
 * Gives component hosts the BookProvider's book: book() goes through getComponent, while
 * findBook() returns null when no provider is found.
 */
package unnamed;

public interface BookAccessor extends ComponentHost {
    default Book book() {
        return getComponent(BookProvider.class).book();
    }

    default Book findBook() {
        BookProvider bookProvider = (BookProvider) ComponentHost.findComponent$default(this, BookProvider.class, null, 2, null);
        if (bookProvider != null) {
            return bookProvider.book();
        }
        return null;
    }
}
