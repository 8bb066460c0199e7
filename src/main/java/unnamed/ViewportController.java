package unnamed;

/**
 * A screen part that keeps a list's first visible row, or none, while a slot above the list is
 * shown.
 */
public interface ViewportController {
    void setViewport(Integer position);
}
