/*
 * A Tracker whose screen, event and flush calls all do nothing, shared through the single
 * INSTANCE.
 */
package unnamed;

public final class NoOpLogger extends Tracker {
   public static final NoOpLogger INSTANCE;

   @Override
   public void trackScreen(String name, String path) {
   }

   @Override
   public void trackEvent(String category, String action, int value) {
   }

   @Override
   public void flush() {
   }

   static {
      INSTANCE = new NoOpLogger();
   }
}
