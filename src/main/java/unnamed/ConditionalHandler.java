/*
 * Validator that succeeds when the provider yields a non-null value. Otherwise it passes a
 * non-null key to the handler and succeeds, and it fails only when both are null.
 */
package unnamed;

public final class ConditionalHandler implements InitValidator {

    public final LazyString provider;
    public final StringConsumer2 handler;

    public ConditionalHandler(LazyString provider, StringConsumer2 handler) {
        this.provider = provider;
        this.handler = handler;
    }

    @Override
    public boolean tryHandle(String key) {
        if (provider.invoke() != null) {
            return true;
        } else if (key != null) {
            handler.accept(key);
            return true;
        }
        return false;
    }
}
