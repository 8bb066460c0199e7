/*
 * Declares a registry that reports whether a SKU-details failure may be shown and names a handler
 * class; DEFAULTS shares one holder of two fragment classes.
 */
package unnamed;

public interface BillingClassRegistry {
   BillingClassRegistry.ClassDefaults DEFAULTS = BillingClassRegistry.ClassDefaults.INSTANCE;

   boolean canShowSkuDetailsFailure();

   Class<?> getHandlerClass();

   public static final class ClassDefaults {
      public static final Class<TrackedFragment> firstClass;
      public static final Class<LayoutScreenFragment> secondClass;
      public static final BillingClassRegistry.ClassDefaults INSTANCE;

      static {
         // The getters read these static fields rather than per-instance state, so INSTANCE and
         // any other instance return the same two classes.
         BillingClassRegistry.ClassDefaults defaults = new BillingClassRegistry.ClassDefaults();
         INSTANCE = defaults;
         firstClass = TrackedFragment.class;
         secondClass = LayoutScreenFragment.class;
      }

      public final Class<TrackedFragment> getFirstClass() {
         return firstClass;
      }

      public final Class<LayoutScreenFragment> getSecondClass() {
         return secondClass;
      }
   }
}
