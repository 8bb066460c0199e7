/*
 * Wraps a ScopeContext as a ScopeOwner, returns it unchanged from getScopeContext and shows it in
 * toString as CoroutineScope(coroutineContext=...).
 */
package unnamed;

public final class ScopeWrapper implements ScopeOwner {
  public final ScopeContext coroutineContext;

  public ScopeWrapper(ScopeContext coroutineContext) {
    this.coroutineContext = coroutineContext;
  }

  @Override
  public ScopeContext getScopeContext() {
    return this.coroutineContext;
  }

  @Override
  public String toString() {
    return "CoroutineScope(coroutineContext=" + this.getScopeContext() + ")";
  }
}
