/*
 * Error handler whose handleError returns true only on API level 25 and only when the throwable's
 * class equals WindowManager.BadTokenException.
 */
package unnamed;

import android.os.Build;
import android.view.WindowManager;

public final class BadTokenExceptionFilter extends ThreadErrorHandler {
	public BadTokenExceptionFilter() {
		super(null);
	}

	@Override
	public boolean handleError(Thread thread, Throwable ex, String tag) {
		return Build.VERSION.SDK_INT == 25 && Objects2.equal(ex.getClass(), WindowManager.BadTokenException.class);
	}
}
