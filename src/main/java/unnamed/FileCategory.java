/*
 * A Parcelable list of files that labels each file by its name. It stores itself in a Bundle under
 * the key "file_category", and Reader retrieves it from there.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.File;

public interface FileCategory extends ResultList<File>, Parcelable {
    Reader READER = Reader.INSTANCE;

    @Override
    default CharSequence labelOf(File item) {
        item.getClass();
        String name = item.getName();
        name.getClass();
        return name;
    }

    default void writeToBundle(Bundle out) {
        // A null bundle is skipped without error.
        if (out != null) {
            out.putParcelable("file_category", this);
        }

    }

    default Bundle toBundle() {
        Bundle bundle = new Bundle();
        writeToBundle(bundle);
        return bundle;
    }

    public static final class Reader {
        public static final FileCategory.Reader INSTANCE = new FileCategory.Reader();

        public final FileCategory fromBundle(Bundle bundle) {
            // A null bundle yields null instead of a lookup.
            return bundle != null ? BundleHelper.getParcelable(bundle, "file_category", FileCategory.class) : null;
        }
    }
}
