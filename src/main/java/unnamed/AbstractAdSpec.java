/*
 * Base for ad specifications: subclasses supply a key and a timeout, the options are set once in
 * the constructor, and the label and callbacks default to null.
 */
package unnamed;

public abstract class AbstractAdSpec {
   public final Filter2 options;

   public abstract String getKey();

   public String getLabel() {
      return null;
   }

   public final Filter2 getOptions() {
      return this.options;
   }

   public AbstractAdSpec(Filter2 options) {
      this.options = options;
   }

   public OfferPeriod getCallbacks() {
      return null;
   }

   public abstract long getTimeoutMillis();
}
