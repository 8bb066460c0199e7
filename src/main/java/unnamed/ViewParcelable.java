/*
 * Parcelable state that can be bound to a View through attachView.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;

public interface ViewParcelable extends Parcelable {
   void attachView(View view);
}
