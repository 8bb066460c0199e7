/*
 * Saves state as a Parcelable and restores it from one.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableState {
	Parcelable saveState();
	
	void restoreState(Parcelable baseState);
}
