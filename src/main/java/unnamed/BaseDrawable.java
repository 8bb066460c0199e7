package unnamed;

/**
 * Abstract with no members; all behaviour comes from DialogFragmentPopup.
 */
abstract public class BaseDrawable extends DialogFragmentPopup {
}
