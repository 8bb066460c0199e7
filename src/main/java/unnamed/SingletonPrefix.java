package unnamed;

public final class SingletonPrefix extends Prefix {
   /**
    * Shared instance; the constructor stays public, so other instances can still be created.
    */
   public static final SingletonPrefix INSTANCE = new SingletonPrefix();

   public SingletonPrefix() {
      super(StringHelpers.fromBytes(new byte[]{110, 111, 100, 101, 95}));
   }
}
