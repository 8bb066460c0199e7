/*
 * Error type that passes a fixed androidx.credentials type string to NamedEntity. DEFAULT holds a
 * ConstructorTag, whose marker-taking constructor only delegates to its no-argument one.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvalidCharacterError extends NamedEntity {
  @NotNull
  public static final ConstructorTag DEFAULT = new ConstructorTag(null);

  public InvalidCharacterError() {
    super("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR");
  }

  public static final class ConstructorTag {
    public ConstructorTag(DefaultConstructorMarker marker) {
      this();
    }

    public ConstructorTag() {
    }
  }
}
