/*
 * Singleton LazyCacheHolder whose createValue builds a new CrashlyticsLogTree on each call.
 */
package unnamed;

public final class PooledBufferFactory extends LazyCacheHolder {
   public static final PooledBufferFactory INSTANCE = new PooledBufferFactory();

   @Override
   public CrashlyticsLogTree createValue() {
      return new CrashlyticsLogTree();
   }
}
