package unnamed;

/**
 * The content that one home-screen widget shows; a widget kind keeps one per widget id.
 */
public interface IndexedItem {
}
