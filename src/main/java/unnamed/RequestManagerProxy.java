/*
 * Forwards each image request call to the builder returned by get, calling get anew each time.
 * Except for fromResId, each method first checks that the builder and the argument are non-null.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Objects;

public interface RequestManagerProxy extends ImageRequestBuilder {

	ImageRequestBuilder get();

	@Override
	default ImageRequestBuilder withFile(@NonNull File file) {
		return Objects.requireNonNull(get()).withFile(Objects.requireNonNull(file));
	}

	@Override
	default FileCache fromString(@NonNull String string) {
		return Objects.requireNonNull(get()).fromString(Objects.requireNonNull(string));
	}

	@Override
	default FileCache fromFile(@NonNull File file) {
		return Objects.requireNonNull(get()).fromFile(Objects.requireNonNull(file));
	}

	@Override
	default FileCache fromUri(@NonNull Uri uri) {
		return Objects.requireNonNull(get()).fromUri(Objects.requireNonNull(uri));
	}

	@Override
	default FileCache fromResId(int resId) {
		// This path skips the non-null check on the result of get, so a null builder gives a plain
		// NullPointerException.
		return get().fromResId(resId);
	}
}
