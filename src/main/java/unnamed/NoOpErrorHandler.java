/*
 * Handles no error at all: canHandle always returns false, and the reporter goes to the base
 * class.
 */
package unnamed;

public final class NoOpErrorHandler extends ErrorHandlerBase {
    public NoOpErrorHandler(CoroutineJob reporter) {
        super(reporter);
    }

    @Override
    public boolean canHandle(Throwable error) {
        return false;
    }
}
