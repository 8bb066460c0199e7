/*
 * Lets a parcelable file choice model travel inside a Bundle and labels each File by its plain
 * name. toBundle and writeToBundle store this object under the key "file_category", and
 * Companion.fromBundle reads it back with that same key, so both sides must keep the key in step.
 * A null bundle is ignored on write and gives null on read.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.File;

public interface FileAttachment extends ChoiceModel<File>, Parcelable {
    Companion COMPANION = Companion.INSTANCE;

    default Bundle toBundle() {
        Bundle bundle = new Bundle();
        writeToBundle(bundle);
        return bundle;
    }

    default void writeToBundle(Bundle bundle) {
        if (bundle != null) {
            bundle.putParcelable("file_category", this);
        }
    }

    @Override
    default CharSequence labelOf(File file) {
        file.getClass();
        String name = file.getName();
        name.getClass();
        return name;
    }

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        public final FileAttachment fromBundle(Bundle bundle) {
            if (bundle != null) {
                return BundleParcels.getParcelable(bundle, "file_category", FileAttachment.class);
            }
            return null;
        }
    }
}
