/*
 * Wraps another QueryStrategy so each delegated call runs while holding a private lock object,
 * serializing access to the delegate across threads. Arguments are null-checked with getClass
 * before the lock is taken. The lock belongs to each wrapper, so two wrappers over the same
 * delegate do not exclude each other.
 */
package unnamed;

import java.util.List;

public final class SynchronizedStore implements QueryStrategy {
  public final Object lock;
  public final QueryStrategy delegate;

  public SynchronizedStore(QueryStrategy delegate) {
    delegate.getClass();
    this.delegate = delegate;
    this.lock = new Object();
  }


  @Override
  public boolean matches(WorkGenerationalId id) {
    id.getClass();
    boolean result;
    synchronized(this.lock) {
        result = this.delegate.matches(id);
    }
    return result;
  }

  @Override
  public DelegateHolder resolve(WorkGenerationalId id) {
    id.getClass();
    DelegateHolder result;
    synchronized(this.lock) {
        result = this.delegate.resolve(id);
    }
    return result;
  }

  @Override
  public List<DelegateHolder> remove(String workSpecId) {
    workSpecId.getClass();
    List<DelegateHolder> result;
    synchronized(this.lock) {
        result = this.delegate.remove(workSpecId);
    }
    return result;
  }

  @Override
  public DelegateHolder resolveLenient(WorkGenerationalId id) {
    id.getClass();
    DelegateHolder result;
    synchronized(this.lock) {
        result = this.delegate.resolveLenient(id);
    }
    return result;
  }
}
