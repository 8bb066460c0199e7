package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The popup a PopupPack names: made for one pack, shown over an activity, and reporting through
 * dismissLiveData when it goes away.
 */
public abstract class ExtendedDialog {
	private final MutableLiveData<DismissAction> dismissLiveData = new MutableLiveData<>();

	/**
	 * Returns false when nothing was shown.
	 */
	public abstract boolean show(PopupPack pack, FragmentActivity activity);

	public final LiveData<DismissAction> getDismissLiveData() {
		return dismissLiveData;
	}

	public final void dismissWith(DismissAction action) {
		dismissLiveData.setValue(action);
	}

	public enum DismissAction {
		DISMISS
	}
}
