/*
 * Abstract view host: subclasses report attachment and find views by id, and a deprecated helper
 * instantiates fragments by class name.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentViewContainer {

	@Deprecated
	public Fragment createFragment(Context context, String className, Bundle arguments) {
		return Fragment.instantiate(context, className, arguments);
	}

	public abstract boolean isViewAttached();

	public abstract View findViewById(int id);
}
