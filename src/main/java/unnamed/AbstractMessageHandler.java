/*
 * Base message handler whose inherited context holder starts with a null context.
 */
package unnamed;

public abstract class AbstractMessageHandler<HANDLER, MESSAGE> extends ContextHolder implements MessageHandler<HANDLER, MESSAGE> {
    protected AbstractMessageHandler() {
        super(null);
    }
}
