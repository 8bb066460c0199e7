/*
 * A click callback for a view that can also be written to a Parcel.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;

public interface ParcelableClickListener extends Parcelable {
   void onItemClicked(View view);
}
