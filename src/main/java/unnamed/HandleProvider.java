/*
 * Wraps an optional book in a BookSelection and exposes it as a ScreenStrategy whose layout is an
 * EditorThemeOption kept in the store returned by MmkvConfigStore.getImportValue(). getLayout asks
 * the shared companion to look up the handle for the book's id and attach the selection to it.
 * setLayout removes a handle for that book from the same store. The selection is only exposed in
 * edit mode, so every non-edit lookup yields null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HandleProvider implements ScreenStrategy {
    /**
     * Stateless helper shared by every instance; all store access goes through it.
     */
    public static final HandleFactory companion = new HandleFactory(null);
    public final Class<ScreenArgs.BookSelection> valueClass;
    public final ScreenArgs.BookSelection holder;

    public HandleProvider(Book book2) {
        this.valueClass = ScreenArgs.BookSelection.class;
        // A null book leaves holder null, which makes getLayout return null and setLayout do
        // nothing.
        this.holder = book2 != null ? new ScreenArgs.BookSelection(book2) : null;
    }

    public HandleProvider(ScreenArgs.BookSelection holder2) {
        this.valueClass = ScreenArgs.BookSelection.class;
        this.holder = holder2;
    }

    @Override
    public EditorThemeOption getLayout(boolean forEdit) {
        // With forEdit false, getScreen returns null, so acquireHolder returns null without
        // touching the store.
        ScreenArgs.BookSelection screen = getScreen(forEdit);
        return companion.acquireHolder(forEdit, screen);
    }

    @Override
    public Void getDefault() {
        return null;
    }

    @Override
    public ScreenArgs.BookSelection getScreen(boolean forEdit) {
        if (forEdit) {
            return this.holder;
        }
        return null;
    }

    @Override
    public void setLayout(EditorThemeOption key) {
        ScreenArgs.BookSelection bookSelection = this.holder;
        if (bookSelection != null) {
            // Removes by the book's id and the given key.
            companion.release(bookSelection.getBook(), key);
        }
    }

    public static final class HandleFactory {
        public HandleFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does the same lookup as acquireHolder but builds a fresh BookSelection from the book.
         */
        public final EditorThemeOption acquire(boolean forEdit, Book book) {
            if (book == null) {
                return null;
            }
            EditorThemeOption handle = MmkvConfigStore.getImportValue().findHandle(forEdit, book.getId());
            // A stored handle with no options counts as absent, so callers get null rather than an
            // empty handle.
            if (handle == null || !handle.hasAnyOption()) {
                handle = null;
            }
            if (handle != null) {
                // The returned handle is tied to this selection before it is handed out.
                handle.setAppearance(new ScreenArgs.BookSelection(book));
                return handle;
            }
            return null;
        }

        public final EditorThemeOption acquireHolder(boolean forEdit, ScreenArgs.BookSelection holder) {
            if (holder == null) {
                return null;
            }
            EditorThemeOption handle = MmkvConfigStore.getImportValue().findHandle(forEdit, holder.getBook().getId());
            if (handle == null || !handle.hasAnyOption()) {
                handle = null;
            }
            if (handle != null) {
                handle.setAppearance(holder);
                return handle;
            }
            return null;
        }

        public final void release(Book book, EditorThemeOption key) {
            MmkvConfigStore.getImportValue().removeHandle(book.getId(), key);
        }

        public HandleFactory() {
        }
    }
}
