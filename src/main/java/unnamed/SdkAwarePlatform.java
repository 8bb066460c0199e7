/*
 * Picks a RandomGenerator by Android SDK level. At level 34 and above, or when no level can be
 * read, Jdk9Random is used; below 34 the superclass's choice is used. The level is read once, by
 * reflection, in the Companion's static initializer.
 */
package unnamed;

public class SdkAwarePlatform extends ThrowableSuppressionStrategy {


    @Override
    public RandomGenerator createPlatformImpl() {
      if (this.isAtLeastSdk(34)) {
         return new Jdk9Random();
      } else {
         return super.createPlatformImpl();
      }
   }

   public final boolean isAtLeastSdk(final int min) {
      // An unknown level (null) meets any minimum, so off Android this check always passes.
      return SdkAwarePlatform.Companion.sdkInt == null || SdkAwarePlatform.Companion.sdkInt >= min;
   }

   public static final class Companion {
      public static final Companion INSTANCE = new Companion();

      public static final Integer sdkInt;

      static {
         Integer buildSdkInt;

         try {
            // Reflection avoids a compile-time link to android.os.Build, and any failure,
            // including a missing class, leaves the level null.
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object)null);
            if (value instanceof Integer) {
               buildSdkInt = (Integer)value;
            } else {
               buildSdkInt = null;
            }
         } catch (Throwable e) {

            buildSdkInt = null;
         }

        // Zero or negative levels are also stored as null, so a Build class reporting 0 counts as
        // unknown.
        sdkInt = (buildSdkInt != null && (int)buildSdkInt > 0) ? buildSdkInt : null;
      }
   }
}
