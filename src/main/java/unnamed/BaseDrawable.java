package unnamed;

/**
 * Abstract with no members; all behaviour comes from BasePaintDrawable.
 */
abstract public class BaseDrawable extends BasePaintDrawable {
}
