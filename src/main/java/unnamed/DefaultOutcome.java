/*
 * Concrete no-argument subclass of IteratorBuilder that adds no behaviour of its own.
 */
package unnamed;

public class DefaultOutcome extends IteratorBuilder {
    public DefaultOutcome() {
    }
}
