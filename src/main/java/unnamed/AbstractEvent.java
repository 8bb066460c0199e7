/*
 * Base event that carries its source; each subclass defines how it delivers itself to a listener
 * through dispatch.
 */
package unnamed;

import java.util.EventObject;

public abstract class AbstractEvent extends EventObject {
   private static final long serialVersionUID = 1846275636325456631L;

   public AbstractEvent(Object source) {
      super(source);
   }

   public abstract void dispatch(Object listener);
}
