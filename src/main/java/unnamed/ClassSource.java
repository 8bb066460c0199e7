package unnamed;

/**
 * Adds access to the backing Java Class.
 */
public interface ClassSource extends KClassRef
{
    Class<?> getTargetClass();
}
