/*
 * Subtype of TimedLabel that only passes its from, until and name values up.
 */
package unnamed;

public class NamedTimeSpan extends TimedLabel {
   public NamedTimeSpan(long from, long until, String name) {
      super(from, until, name);
   }
}
