/*
 * A ThreadErrorHandler, built with a null argument, whose handleError returns true only for
 * messages naming PatternLockView's canonical class and also containing the text from
 * JvmStringsKt.bytesToString.
 */
package unnamed;

import com.andrognito.patternlockview.PatternLockView;

import kotlin.text.StringsKt;

public final class PatternLockCrashFilter extends ThreadErrorHandler {
   public PatternLockCrashFilter() {
      super(null);
   }

   @Override
   public boolean handleError(Thread thread, Throwable throwable, String message) {
      String className = PatternLockView.class.getCanonicalName();
      // A null or empty canonical name returns false before any search; both searches are
      // case-sensitive.
      return className != null && className.length() != 0 && StringsKt.contains(message, className, false)
              && StringsKt.contains(message, JvmStringsKt.bytesToString(new byte[]{}), false);
   }
}
