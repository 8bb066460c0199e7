/*
 * Exposes the label of a wrapped StringSource by forwarding each getLabel call to it.
 */
package unnamed;

public final class DelegatingStringSource implements Labeled {
   public final StringSource source;

   public DelegatingStringSource(StringSource source) {
      this.source = source;
   }

   @Override
   public String getLabel() {
      return this.source.getLabel();
   }
}
