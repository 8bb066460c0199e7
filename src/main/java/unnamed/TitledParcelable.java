package unnamed;

import android.os.Parcelable;
import androidx.lifecycle.LiveData;

public interface TitledParcelable extends Parcelable {
   String getTitle();

   LiveData<Outcome4<String>> getData();

   /**
    * Does nothing by default; a content that loads its text overrides it to start loading.
    */
   default void load() {
   }
}
