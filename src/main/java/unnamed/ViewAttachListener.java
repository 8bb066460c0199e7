/*
 * Callback that receives a View when it is reported as attached.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener {
	void onViewAttached(View view);
}
