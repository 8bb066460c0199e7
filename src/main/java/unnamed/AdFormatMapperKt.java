/*
 * Maps each AdFormat3 value to the AdFormatType constant of the same kind. toAdFormat only
 * delegates to mapAdFormat.
 */
package unnamed;

public final class AdFormatMapperKt {
   public static final AdFormatType toAdFormat(AdFormat3 format) {
      return mapAdFormat(format);
   }

   public static final AdFormatType mapAdFormat(AdFormat3 format) {
      // A null format throws NullPointerException here, since a switch on an enum reads its
      // ordinal.
      switch(format) {
      case BANNER:
         return AdFormatType.AD_FORMAT_BANNER;
      case MREC:
         return AdFormatType.AD_FORMAT_MREC;
      case INTERSTITIAL:
         return AdFormatType.AD_FORMAT_INTERSTITIAL;
      case REWARDED:
         return AdFormatType.AD_FORMAT_REWARDED;
      case NATIVE:
         return AdFormatType.AD_FORMAT_NATIVE;
      default:
         // Any other format goes to BranchGuardKt.fail, and the null return after it is reached
         // only if that call returns.
         BranchGuardKt.fail();
         return null;
      }
   }
}
