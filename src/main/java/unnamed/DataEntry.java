package unnamed;

/**
 * A named value: its key and its current value.
 */
public interface DataEntry {
    String getKey();

    Object get();
}
