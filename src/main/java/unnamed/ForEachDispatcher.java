/*
 * Dispatches each item of an iterable to an ItemDispatcher, with the runner and data, after
 * cancelling the runner.
 */
package unnamed;

import java.util.Iterator;

public class ForEachDispatcher extends ContextHolder implements ContextProvider {
   public final ItemDispatcher delegate;

   @Override
   public void dispatchEach(JobRunner runner, Object data, Iterable items) {
      // The runner is cancelled before any item is dispatched, so an empty iterable still cancels
      // it.
      runner.cancel();
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         this.getDelegate().dispatchItem(item, data, runner);
      }

   }

   public ItemDispatcher getDelegate() {
      return this.delegate;
   }

   public ForEachDispatcher(ListenerGroup group, ItemDispatcher delegate) {
      super(group);
      this.delegate = delegate;
   }
}
