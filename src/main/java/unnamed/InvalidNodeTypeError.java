/*
 * Entity whose name is fixed to the string "androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR",
 * passed to NamedEntity. Its nested Companion has no state and is held as a static singleton.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvalidNodeTypeError extends NamedEntity {

  public static final InvalidNodeTypeError.Companion Companion = new InvalidNodeTypeError.Companion((DefaultConstructorMarker)null);

  public InvalidNodeTypeError() {
    super("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR");
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {

    }
  }
}
