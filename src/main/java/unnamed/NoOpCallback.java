/*
 * Base WorkerController whose every method does nothing: stop, showMessage and setConfig ignore
 * their input, and isActive, isReady and canHandle always return false.
 */
package unnamed;

public abstract class NoOpCallback implements WorkerController {
    @Override
    public void stop() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean canHandle(final BlockElement blockElement) {
        return false;
    }

    @Override
    public void showMessage(final CharSequence charSequence) {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setConfig(final WorkerSettings settings) {
    }
}
