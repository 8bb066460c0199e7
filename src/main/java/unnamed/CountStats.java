package unnamed;

/**
 * The four text counts kept for a file, a day or a total.
 */
public interface CountStats {
    int getCharCount();

    int getCjkCount();

    int getLangWordCount();

    int getNotSignCount();
}
