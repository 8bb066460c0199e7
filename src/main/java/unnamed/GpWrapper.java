package unnamed;

public class GpWrapper extends BaseBinder {

  /**
   * The logger is keyed to ContextHolder2, not to this class.
   */
  public static final Logger7 LOG = LoggerProvider.getLogger(ContextHolder2.class);

  public GpWrapper(ContextHolder2 ch) {
    super(ch, GpBinderImpl.class);
  }
}
