/*
 * Creates each task by wrapping the request in a TaskImpl with the options' priority and timeout.
 */
package unnamed;

public class BuilderFactory<D extends SmbBufferBound<?>, P extends BufferWriter2<?>> implements TaskFactory<D, P> {
    @Override
    public Task2<P> createTask(ProtocolRequest<D, P> request, RequestOptions options) {
        return new TaskImpl<>(options.getPriority(), options.getTimeout(), request);
    }
}
