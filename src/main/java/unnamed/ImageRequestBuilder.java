/*
 * Image request builder: withFile chains, and each from method yields a FileCache from a path,
 * Uri, file or resource id.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public interface ImageRequestBuilder {

    ImageRequestBuilder withFile(File file);

    FileCache fromString(String path);

    FileCache fromUri(Uri uri);

    FileCache fromFile(File file);

    FileCache fromResId(int resId);

}
