/*
 * A parcelable source of file categories that can travel inside a Bundle; the companion reads it
 * back from the "file_category_taker" key and gives null for a null bundle.
 */
package unnamed;

import androidx.core.os.BundleCompat;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.File;
import kotlin.Unit;

public interface FileCategoryTaker extends Parcelable {
	Companion FACTORY = Companion.INSTANCE;

	Converter4<Unit, ChoiceModel<File>> getFileCategories();

	public final class Companion {
		public static final Companion INSTANCE = new Companion();

		public Companion() {
		}

		public final FileCategoryTaker fromBundle(Bundle bundle) {
			if (bundle != null) {
				// BundleCompat also yields null when the key is absent.
				return BundleCompat.getParcelable(bundle, "file_category_taker", FileCategoryTaker.class);
			}
			return null;
		}
	}
}
