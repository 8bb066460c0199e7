/*
 * Parcelable source that supplies a use case producing a file choice. Factory restores one from a
 * Bundle under the key "file_category_taker".
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.File;
import kotlin.Unit;

public interface ViewFileSource extends Parcelable {

    public static final Factory factory = Factory.INSTANCE;

    public UseCase<Unit, ChoiceModel<File>> files();

    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        public final ViewFileSource fromBundle(Bundle bundle) {
            // A null bundle gives null instead of an exception.
            if (bundle != null) {
                return BundleParcels.getParcelable(bundle, "file_category_taker", ViewFileSource.class);
            }
            return null;
        }
    }
}
