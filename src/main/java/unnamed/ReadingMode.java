package unnamed;

/**
 * What a book's chapter list lets the user select: nothing, volumes, or chapters.
 */
public enum ReadingMode {
    NONE,
    VOLUMES,
    CHAPTERS
}
