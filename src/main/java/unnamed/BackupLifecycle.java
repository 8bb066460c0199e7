/*
 * Lifecycle listener that, once registered with ActivityHooks.registry, passes each callback on to
 * the interface default and also triggers a backup when paused.
 */
package unnamed;

public final class BackupLifecycle implements ActivityHooks.Listener {
   public final void registerLifecycle() {
      // Callbacks reach this object only after this registration; the class itself has no matching
      // unregister step.
      ActivityHooks.registry.register(this);
   }

   @Override
   public void onStart() {
      ActivityHooks.Listener.super.onStart();
   }

   @Override
   public void onCreate() {
      ActivityHooks.Listener.super.onCreate();
   }

   @Override
   public void onDestroy() {
      ActivityHooks.Listener.super.onDestroy();
   }

   @Override
   public void onPause() {
      ActivityHooks.Listener.super.onPause();
      // Runs after the default onPause, so any default pause handling happens before the backup
      // trigger.
      unnamed.Companion.INSTANCE.trigger(BackupTrigger.PAUSE);
   }

   @Override
   public void onResume() {
      ActivityHooks.Listener.super.onResume();
   }

   @Override
   public void onStop() {
      ActivityHooks.Listener.super.onStop();
   }
}
