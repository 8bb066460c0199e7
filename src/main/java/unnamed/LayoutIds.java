package unnamed;

public final class LayoutIds {
   /**
    * Not final, so other code can replace this layout id at run time.
    */
   public static int DEFAULT_LAYOUT = 2131558789;
   }
