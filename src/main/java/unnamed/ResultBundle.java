/*
 * Immutable holder of a priority, a label and two raw lists of items and errors. The lists are
 * stored as passed, without copying, so later changes made by the caller show through the getters.
 */
package unnamed;

import java.util.List;

public final class ResultBundle  {
   
	public final int priority;

	public final String label;

	public final List items;

	public final List errors;

   public ResultBundle(int priority, String label, List items, List errors) {
      this.priority = priority;
      this.label = label;
      this.items = items;
      this.errors = errors;
   }

   public final List getErrors() {
      return errors;
   }

   public final int getPriority() {
      return priority;
   }

   public final String getLabel() {
      return label;
   }

   public final List getItems() {
      return items;
   }
}
