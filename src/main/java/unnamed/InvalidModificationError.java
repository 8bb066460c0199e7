/*
 * Credential error type that carries a fixed invalid-modification type string. The nested marker
 * class holds no state, and its one-argument constructor ignores its argument.
 */
package unnamed;

public final class InvalidModificationError extends NamedEntity
{
   public static final ConstructorMarker INSTANCE = new ConstructorMarker(null);
   public static final class ConstructorMarker
   {
      public ConstructorMarker(SyntheticMarker marker)
      {
         this();
      }

      public ConstructorMarker()
      {
      }
   }

   public InvalidModificationError()
   {
      super("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR");
   }
}
