/*
 * Shared singleton FontResolver whose lookup returns null for every input.
 */
package unnamed;

public final class NullResultConverter extends FontResolver {
    public static final NullResultConverter instance = new NullResultConverter();

    @Override
    public Void lookup(String input) {
        return null;
    }
}
