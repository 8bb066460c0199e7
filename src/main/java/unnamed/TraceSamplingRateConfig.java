/*
 * Singleton Double config flag that names its namespace and key and supplies default sampling
 * rates.
 */
package unnamed;

public final class TraceSamplingRateConfig extends ConfigFlag<Double> {
   public static TraceSamplingRateConfig instance;

   /**
    * synchronized ensures concurrent first calls end up sharing one instance.
    */
   public static synchronized TraceSamplingRateConfig getInstance() {
      TraceSamplingRateConfig current = instance;
      if (current == null) {
         current = new TraceSamplingRateConfig();
         instance = current;
      }
      return current;
   }

   @Override
   public String getNamespace() {
      return "com.google.firebase.perf.TraceSamplingRate";
   }

   @Override
   public String getKey() {
      return "fpr_vc_trace_sampling_rate";
   }

   public Double getDefaultRate() {
      return 1.0;
   }

   public Double getDefaultRateSeconds() {
      // Divides the default by 1000, so the 1.0 default becomes 0.001.
      return this.getDefaultRate() / (double)1000;
   }
}
