package unnamed;

/**
 * Base class for {@link Provider7} implementations.
 *
 */
public abstract class BaseProcessor implements Provider7 {
}
