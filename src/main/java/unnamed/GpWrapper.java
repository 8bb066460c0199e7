/*
 * Binds GpBinderImpl to a ContextHolder2 through BaseBinder; the shared logger is named after
 * ContextHolder2 rather than this class.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

public class GpWrapper extends BaseBinder {

  public static final Logger LOG = LoggerFactory.getLogger(ContextHolder2.class);

  public GpWrapper(ContextHolder2 ch) {
    super(ch, GpBinderImpl.class);
  }
}
