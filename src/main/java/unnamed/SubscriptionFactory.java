/*
 * Builds a DefaultSubscription for a component holder, taking the dispatcher and executor from the
 * given app context.
 */
package unnamed;

public class SubscriptionFactory<D extends SmbBufferType<?>, P extends BufferWriter<?>> implements SubscriptionCreator<D, P> {
	@Override
	public Subscription<P> create(ComponentHolder2<D, P> source, AppContext appCtx) {
		return new DefaultSubscription<>(appCtx.getDispatcher(), appCtx.getExecutor(), source);
	}
}
