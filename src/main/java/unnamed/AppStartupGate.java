package unnamed;

import core.writer.activity.main.MainActivity;

public final class AppStartupGate {
   public static ProcessStateHelper.ProcessStateListener listener;
   public static final AppStartupGate INSTANCE;

   /**
    * A non-empty token (the app's lock pattern, in the session store) launches the main screen,
    * which asks for it, and returns false. A null or empty token keeps the current page.
    */
   public final boolean shouldStayOnPage() {
      CharSequence token = MmkvConfigStore.getPublicValue().getAppPatternLockPattern();
      if (token != null && token.length() != 0) {
         MainActivity.Companion.launch();
         return false;
      } else {
         return true;
      }
   }

   public final void registerListener() {
      // The static field allows at most one listener registration.
      if (listener == null) {
         AppStartupGate.listener = new ListenerImpl();
         ProcessStateHelper.INSTANCE.addListener(listener);
      }
   }

   static {
      INSTANCE = new AppStartupGate();
   }
}
