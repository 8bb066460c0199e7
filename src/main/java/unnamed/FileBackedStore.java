/*
 * Binds a namespace, handed to the parent, to a File whose FileSource4 wrapper is served as the
 * delegate. Incoming events are accepted and ignored.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class FileBackedStore extends AuthAwareError {
  public static final Defaults DEFAULTS = new Defaults(null);
  public final File file;
  public final FileSource4 store;

  public FileBackedStore(final File file, final String namespace) {
    super(namespace);

    this.file = file;
    this.store = new FileSource4(file);
  }

  @Override
  public FileSource4 getDelegate() {
    return this.store;
  }

  /**
   * Empty body, so every event is dropped here.
   */
  @Override
  public void onEvent(Object event) {
  }

  public static final class Defaults {
    public Defaults(DefaultConstructorMarker marker) {
      // The marker argument is ignored; this simply chains to the no-argument constructor.
      this();
    }

    public Defaults() {
    }
  }
}
