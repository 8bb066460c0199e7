/*
 * Fixed-size batch of handler and argument pairs: push fills it, and invokeAll then replays every
 * pair against a given context.
 */
package unnamed;

public final class PendingCalls {
  public final CoroutineContext context;
  public final Object[] args;
  public final Segment<Object>[] handlers;
  public int count;

  public PendingCalls(CoroutineContext context, int size) {
    this.context = context;
    this.args = new Object[size];
    this.handlers = new Segment[size];
  }

  /**
   * Writes into slot count and then advances it; pushing more than size times runs past the
   * arrays.
   */
  public final void push(Segment<?> handler, Object arg) {
    args[count] = arg;
    handlers[count++] = (Segment<Object>) handler;
  }

  public final void invokeAll(CoroutineContext invokeContext) {
    // Walks every slot from last to first, so the handler pushed last runs first, and all size
    // slots must be filled.
    for (int i = this.handlers.length - 1; i >= 0; --i) {
      Segment<Object> handler = this.handlers[i];
      handler.write(invokeContext, this.args[i]);
    }
  }
}
