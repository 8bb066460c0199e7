/*
 * Holds one ContextDelegate in a public final field set once at construction.
 */
package unnamed;

public class ContextHolder4 {
    public final ContextDelegate delegate;

    public ContextHolder4(ContextDelegate delegate) {
        this.delegate = delegate;
    }
}
