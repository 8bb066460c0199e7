/*
 * Contract for a dialog that takes a callback mode, can be shown and dismissed, publishes an
 * integer state as LiveData and may give an anchor view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public interface DialogView {

    	void setCallback(@NonNull WordCounterMode mode);

    	void show();

    	void dismiss();

    	@NonNull
    	LiveData<Integer> getStateLiveData();

    	@Nullable
    	View getAnchorView();
}
