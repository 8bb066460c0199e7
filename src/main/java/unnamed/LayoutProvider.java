/*
 * Supplies a layout resource id; createView inflates it under container without attaching it, and
 * returns null when the id is 0.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LayoutProvider {
	int getLayoutRes();

	default View createView(LayoutInflater inflater, ViewGroup container) {
		return this.getLayoutRes() != 0 ? inflater.inflate(this.getLayoutRes(), container, false) : null;
	}

}
