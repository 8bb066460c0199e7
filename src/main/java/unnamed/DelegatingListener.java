/*
 * Passes each character count it receives to a CharsCanonicalizer; the buffer pool goes to
 * BaseListener.
 */
package unnamed;

public final class DelegatingListener extends BaseListener {
  public final CharsCanonicalizer delegate;

  public DelegatingListener(CharsCanonicalizer delegate, BufferPool2 bufferPool) {
    super(bufferPool);
    this.delegate = delegate;
  }

  @Override
  public void onCount(int charCount) { delegate.updateCount(charCount); }
}
