/*
 * A counter whose value is the sum of four other counters, taken from the app context, the file
 * message tag, the activity tracker's paused flag and the config store's throw value. getCount
 * recomputes the sum on every call, so it follows later changes to any of the four. The
 * constructor passes the sum taken at that moment to BaseCounter.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class CounterSummary extends BaseCounter {
   public static final CounterSummary.Companion Companion = new CounterSummary.Companion((DefaultConstructorMarker)null);

   @Override
   public int getCount() {
      return Companion.totalFor(Companion, EmptyHolder.INSTANCE);
   }

   public CounterSummary(String name) {
      super(Companion.totalFor(Companion, EmptyHolder.INSTANCE), name);
   }

   public CounterSummary(String name, int mask, DefaultConstructorMarker marker) {
      // Bit 1 of the mask means the caller left out the name, so null is used instead.
      this((mask & 1) != 0 ? null : name);
   }

   public static final class Companion {
      public Companion() {
      }

      public static final int totalFor(Companion companion, EmptyHolder holder) {
         return companion.computeTotal(holder);
      }

      public final int computeTotal(EmptyHolder holder) {
         NamedCounter appCounter = AppContext.getInstance().getCounter();
         NamedCounter tagCounter = FileMessage.Companion.getTag();
         NamedCounter pausedCounter = ActivityTracker.INSTANCE.getPausedFlag();
         NamedCounter limiterCounter = MmkvConfigStore.getThrowValue().getCounter();
         // Each source counter is read fresh here; nothing is cached between calls.
         return appCounter.getCount() + tagCounter.getCount() + pausedCounter.getCount() + limiterCounter.getCount();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
