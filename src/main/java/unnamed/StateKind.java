package unnamed;

/**
 * What a state view shows: its content, the empty layer, the error layer or the loading layer. A
 * click on the empty or error layer reaches the view's refresh handler with its kind.
 */
public enum StateKind {
    CONTENT,
    EMPTY,
    ERROR,
    LOADING
}
