/*
 * Maps an AdRevenueContext to an AdRevenueOrigin, and toOrigin only forwards to mapOrigin.
 */
package unnamed;

public final class AdRevenueOriginMapper {
   public static final AdRevenueOrigin toOrigin(AdRevenueContext context) {
      return mapOrigin(context);
   }

   public static final AdRevenueOrigin mapOrigin(AdRevenueContext context) {
      AdRevenueOrigin origin;
      switch (context) {
         case AUTOMATIC_COLLECTION:
            origin = AdRevenueOrigin.AD_REVENUE_ORIGIN_AUTOMATIC_COLLECTION;
            break;
         // Only AUTOMATIC_COLLECTION has a match; any other constant goes to BranchGuardKt.fail
         // and then yields null if that call returns.
         default:
            BranchGuardKt.fail();
            origin = null;
      }

      return origin;
   }
}
