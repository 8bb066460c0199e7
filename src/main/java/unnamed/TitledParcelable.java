package unnamed;

import android.os.Parcelable;
import androidx.lifecycle.LiveData;

public interface TitledParcelable extends Parcelable {
   String getTitle();

   LiveData<Outcome4<String>> getData();

   /**
    * Does nothing by default; override only when clearing needs work.
    */
   default void onCleared() {
   }
}
