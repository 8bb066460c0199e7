package unnamed;

/**
 * The state of the drawer that DrawerDragHelper drives: content shown, dragged by the finger,
 * settling after a fling, or opened.
 */
public enum DrawerState {
    CONTENT,
    DRAGGING,
    SETTLING,
    OPENED
}
