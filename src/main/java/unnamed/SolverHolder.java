/*
 * Channel that holds a KeyContext set at construction and returned by getSolver; the flag goes to
 * BaseChannel.
 */
package unnamed;

public class SolverHolder extends BaseChannel {
    public final KeyContext solver;

    public SolverHolder(boolean z, KeyContext keyContext) {
        super(z);
        this.solver = keyContext;
    }

    public KeyContext getSolver() {
        return this.solver;
    }
}
