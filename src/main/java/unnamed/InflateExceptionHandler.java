/*
 * Handles a thread error only when it is an InflateException and the given text contains both
 * strings decoded from the byte arrays. It then reports the error through ResourceToaster with
 * StringIds.L1.
 */
package unnamed;

import android.view.InflateException;
import kotlin.text.StringsKt;

public final class InflateExceptionHandler extends ThreadErrorHandler {
  public InflateExceptionHandler() {
    super(null);
  }

  @Override
  public boolean handleError(Thread thread, Throwable throwable, String str) {
    String str3 = str;
    // Returning false on any failed check leaves the error unhandled here; the true below marks it
    // as handled.
    if (!(throwable instanceof InflateException) || !StringsKt.contains(str3, StringsKt.decodeToString(new byte[]{}), false) || !StringsKt.contains(str3, StringsKt.decodeToString(new byte[]{}), false)) {
      return false;
    }
    ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.L1, throwable, 0, 4, null);
    return true;
  }
}
