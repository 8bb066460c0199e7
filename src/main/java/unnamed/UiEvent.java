package unnamed;

/**
 * An event of a page's controls that a StateListener is told; none of its members is used.
 */
public interface UiEvent {
}
