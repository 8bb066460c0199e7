package unnamed;

/**
 * The depth of a WebDAV listing: the resource alone, or the resource and its children.
 */
public enum Depth {
    SINGLE_RESOURCE(0),
    DIRECTORY_LIST(1);

    private final int value;

    Depth(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
