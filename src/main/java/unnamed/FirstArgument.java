/*
 * Helper that ignores its second argument and returns the first unchanged.
 */
package unnamed;

public final class FirstArgument {
    public static final ConverterRegistry.Builder first(ConverterRegistry.Builder $this, ComponentRegistry.ComponentBuilder it) {
        return $this;
    }
}
