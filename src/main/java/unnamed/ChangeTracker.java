/*
 * Queues pending events for one listener descriptor, runs the registered callbacks each time an
 * event is added, and hands the whole queue to a dispatcher on request. The priority, the accepted
 * types and the type list all come from the descriptor's sink.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChangeTracker {
   /**
    * Sorts trackers by descending priority and breaks ties by descending UUID, so trackers with
    * equal priority still get a fixed order.
    */
   public static final Comparator<ChangeTracker> ORDERING = new Comparator<ChangeTracker>() {
      @Override
      public int compare(ChangeTracker first, ChangeTracker second) {
         int result = Integer.valueOf(second.getPriority()).compareTo(Integer.valueOf(first.getPriority()));
         if (result == 0) {
            result = ChangeTracker.uuidOf(second).compareTo(ChangeTracker.uuidOf(first));
         }

         return result;
      }
   };
   public final UUID uuid = UUID.randomUUID();
   /**
    * CopyOnWriteArrayList lets callbacks be added or removed while addAndNotify works from its
    * array snapshot.
    */
   public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();
   public final ListenerGroup descriptor;
   public final ContextProvider dispatcher;
   public final Collection<Object> pending;

   public ChangeTracker(ListenerGroup descriptor, ContextProvider dispatcher, Collection<Object> pending) {
      this.descriptor = descriptor;
      this.dispatcher = dispatcher;
      this.pending = pending;
   }

   public static UUID uuidOf(ChangeTracker tracker) {
      return tracker.uuid;
   }

   public boolean accepts(Class<?> type) {
      return this.descriptor.getSink().supports(type);
   }

   public void dispatch(JobRunner executor, Object dispatcherHost) {
      // An empty queue skips the dispatcher call entirely.
      if (!this.pending.isEmpty()) {
         this.dispatcher.deliver(executor, dispatcherHost, this.pending);
      }
   }

   public void addAndNotify(Object event) {
      this.pending.add(event);
      // The snapshot is taken after the event is queued, so every callback run here already sees
      // the new event in pending.
      Runnable[] runnables = this.listeners.toArray(new Runnable[0]);
      int count = runnables.length;
      int index = 0;

      while (index < count) {
         runnables[index].run();
         index++;
      }
   }

   public Class<?>[] getTypes() {
      return this.descriptor.getSink().getTypes();
   }

   public int getPriority() {
      return this.descriptor.getSink().getPriority();
   }
}
