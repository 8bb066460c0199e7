/*
 * A Long config flag with default 600 and a fixed key and flag name, shared through a lazily
 * created singleton.
 */
package unnamed;

public final class TimeLimitSecFlag extends ConfigFlag<Long> {
   public static TimeLimitSecFlag instance;

   public Long getDefaultValue() {
      return 600L;
   }

   @Override
   public String getKey() {
      return "com.google.firebase.perf.TimeLimitSec";
   }

   @Override
   public String getFlagName() {
      return "fpr_rl_time_limit_sec";
   }

   /**
    * Synchronized so concurrent first calls create only one instance; later calls return the
    * cached one.
    */
   public static synchronized TimeLimitSecFlag getInstance() {
      TimeLimitSecFlag current = instance;
      if (current == null) {
         current = new TimeLimitSecFlag();
         instance = current;
      }

      return current;
   }
}
