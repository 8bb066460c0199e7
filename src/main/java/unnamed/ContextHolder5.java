/*
 * Returns the Context held by CoreApp.Companion, read fresh on each call.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.Context;

public final class ContextHolder5 {
	public final Context getContext() {
		return CoreApp.Companion.getContext();
	}
}
