/*
 * Builds a Task typed by P from a protocol request and request options.
 */
package unnamed;

public interface TaskFactory<D extends SmbBufferBound<?>, P extends BufferWriter<?>> {
    public Task<P> createTask(final ProtocolRequest<D, P> request, final RequestOptions options);
}
