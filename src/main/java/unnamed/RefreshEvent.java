package unnamed;

/**
 * A part of the book screen that reloads what it shows of the book when asked (the book menu's
 * continue item asks the first such part).
 */
public interface RefreshEvent {
    void refresh();
}
