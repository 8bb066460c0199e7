package unnamed;

import core.writer.activity.main.MainActivity;

public final class AppStartupGate {
   public static ProcessStateHelper.StateListener listener;
   public static final AppStartupGate INSTANCE;

   /**
    * A non-empty token launches the main screen and returns false. A null or empty token keeps the
    * current page.
    */
   public final boolean shouldStayOnPage() {
      AppContext.getInstance().refresh();
      CharSequence token = MmkvStore.getSession().getToken();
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
         ProcessStateHelper.INSTANCE.registerListener(listener);
      }
   }

   static {
      AppStartupGate instance = new AppStartupGate();
      INSTANCE = instance;
   }
}
