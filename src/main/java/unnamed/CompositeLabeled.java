/*
 * Labeled list whose own label is taken from its children, scanned in list order.
 */
package unnamed;

import java.util.Iterator;

public final class CompositeLabeled extends SafeList<Labeled3> implements Labeled3 {
   public CompositeLabeled() {
      super(false);
   }

   // Returns the first non-empty label among the children.
   @Override
   public String getLabel() {
      Iterator iterator = this.getItems().iterator();
      String label = null;

      // The loop stops at the first child with a non-empty label; with no children, or only null
      // or empty labels, the result is null.
      do {
         if (!iterator.hasNext()) {
            return label;
         }

         String childLabel = ((Labeled3)iterator.next()).getLabel();
         if (childLabel != null && childLabel.length() != 0) {
            label = childLabel;
         }
      } while (label == null);

      return label;
   }
}
