package unnamed;

/**
 * The lists that show a file's date: COMMON (every list without a switch of its own, always on),
 * the editor's book navigation and a book's chapter list, each with its own switch in the common
 * settings (AppPreferences2.isFlagEnabledFor), and the notes page's grid.
 */
public enum DatePlace {
    COMMON,
    EDITOR_NAV_BOOK_LIST,
    BOOK_CHAPTER_LIST,
    NOTE_GRID
}
