/*
 * Action that wraps each emitted source in a WrappedValue and forwards it, with the same
 * transformer and targets, to its delegate.
 */
package unnamed;

public class WrappingEmitter extends DelegatingAction {

    public WrappingEmitter(ContextProvider contextPublisher) {
        super(contextPublisher);
    }

    @Override
    public void emit(JobRunner transformer, Object source, Iterable targets) {
        getDelegate().emit(transformer, new WrappedValue(source), targets);
    }
}
