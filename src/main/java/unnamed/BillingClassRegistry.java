package unnamed;

/**
 * Implementations report whether a SKU-details failure can be shown and which handler class to
 * use. DEFAULTS is the shared ClassDefaults instance.
 */
public interface BillingClassRegistry {
   BillingClassRegistry.ClassDefaults DEFAULTS = BillingClassRegistry.ClassDefaults.INSTANCE;

   boolean canShowSkuDetailsFailure();

   Class<?> getHandlerClass();

   public static final class ClassDefaults {
      public static final Class<PrimaryHandler> firstClass;
      public static final Class<LayoutHolder> secondClass;
      public static final BillingClassRegistry.ClassDefaults INSTANCE;

      static {
         // INSTANCE is assigned before the two class fields.
         BillingClassRegistry.ClassDefaults defaults = new BillingClassRegistry.ClassDefaults();
         INSTANCE = defaults;
         firstClass = PrimaryHandler.class;
         secondClass = LayoutHolder.class;
      }

      public final Class<PrimaryHandler> getFirstClass() {
         return firstClass;
      }

      public final Class<LayoutHolder> getSecondClass() {
         return secondClass;
      }
   }
}
