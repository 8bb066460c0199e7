package unnamed;

/**
 * Abstract class that delegates to a {@link MetadataWriter}.
 */
public abstract class DelegatingContextWrapper extends ContextHolder2 implements MetadataWriter {

  public final MetadataWriter delegate;

  /** Constructor that takes in another {@link MetadataWriter} as a delegate. */
  public DelegatingContextWrapper(MetadataWriter context) {
    // The context is read from the delegate once here. A null delegate throws before any field is
    // set.
    super(context.getContext());
    this.delegate = context;
  }

  /**
   * Returns the {@link MetadataWriter} delegate.
   */
  public MetadataWriter getDelegate() {
    return delegate;
  }
}
