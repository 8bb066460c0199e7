package unnamed;

/** Where the editor opens a text; HEAD opens it at its start. */
public enum OpenOptMode {
    HEAD
}
