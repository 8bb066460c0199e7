package unnamed;

import com.andrognito.patternlockview.PatternLockView;

public final class PatternLockCrashFilter extends ThreadErrorHandler {
   public PatternLockCrashFilter() {
      super(null);
   }

   @Override
   public boolean handleError(Thread thread, Throwable throwable, String message) {
      String className = PatternLockView.class.getCanonicalName();
      return className != null && className.length() != 0 && StringSearchKt.contains(message, className, false, 2, null)
              && StringSearchKt.contains(message, JvmStringsKt.bytesToString(new byte[]{}), false, 2, null);
   }
}
