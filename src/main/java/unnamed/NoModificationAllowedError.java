/*
 * Credential error entity whose type is the fixed androidx.credentials no-modification-allowed
 * string. Its nested Companion has no members beyond its constructors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoModificationAllowedError extends NamedEntity {
   public static final NoModificationAllowedError.Companion Companion = new NoModificationAllowedError.Companion(null);

   public NoModificationAllowedError() {
      super("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR");
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
