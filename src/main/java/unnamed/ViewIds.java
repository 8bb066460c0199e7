package unnamed;

public final class ViewIds {
   /**
    * Mutable static view id; the number is opaque and used as-is.
    */
   public static int primaryId = 2131362136;
}
