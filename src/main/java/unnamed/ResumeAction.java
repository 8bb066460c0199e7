package unnamed;

public final class ResumeAction extends BaseWorker {
  @Override
  public Object doWork(w89 input, kh1<? super w89> $completion) {
    // Clears the session's pending flag and returns without suspending.
    EncryptedMmkvStore.getSession().setPending(false);
    return w89.for__4;
  }
}
