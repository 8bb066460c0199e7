/*
 * Base type whose application attach hook does nothing unless a subclass overrides it.
 */
package unnamed;

import android.app.Application;

public abstract class ApplicationAttacher {
	public void attachApplication(Application application) {
	}
}
