/*
 * Abstract base joining ContextHolder2 with the handler contract, passing null to its parent.
 */
package unnamed;

public abstract class HandlerMessageBase<HANDLER, MESSAGE> extends ContextHolder2
    implements MessageHandlerContract<HANDLER, MESSAGE> {

    protected HandlerMessageBase() {
        super(null);
    }
}
