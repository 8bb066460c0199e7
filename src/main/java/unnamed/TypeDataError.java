/*
 * Represents a NamedEntity fixed to the name "androidx.credentials.TYPE_DATA_ERROR". INSTANCE
 * holds a ConstructorMarker, not a TypeDataError.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TypeDataError extends NamedEntity {
   public static final ConstructorMarker INSTANCE = new ConstructorMarker((DefaultConstructorMarker)null);

   public TypeDataError() {
      super("androidx.credentials.TYPE_DATA_ERROR");
   }

   public static final class ConstructorMarker {
      public ConstructorMarker() {
         super();
      }

      /**
       * Ignores its argument and delegates to the no-argument constructor.
       */
      public ConstructorMarker(DefaultConstructorMarker marker) {
         this();
      }
   }
}
