/*
 * Passes -1 for both long arguments and a fixed "Empty Thread" name to TimedLoader.
 */
package unnamed;

public final class EmptyThread extends TimedLoader {
    public EmptyThread(EmptyProcess process) {
        super(-1L, -1L, "Empty Thread", process);
    }
}
