/*
 * Holds a per-instance log tag taken from the class's simple name, plus an empty companion holder
 * exposed as a static field.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogTags {

  public static final Companion Companion = new Companion(null);

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }
  }

  public final String tag = LogTags.class.getSimpleName();
}
