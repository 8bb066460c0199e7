package unnamed;

import android.os.Parcelable;

public interface TitledParcelable extends Parcelable {
   String getTitle();

   androidx.lifecycle.throw_<Outcome4<String>> getData();

   /**
    * Does nothing by default; override only when clearing needs work.
    */
   default void onCleared() {
   }
}
