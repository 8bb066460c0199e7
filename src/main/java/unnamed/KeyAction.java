package unnamed;

/**
 * The key callbacks of an activity that a KeyDispatcher passes on.
 */
public enum KeyAction {
    UP,
    DOWN,
    LONG_PRESS,
    SHORTCUT
}
