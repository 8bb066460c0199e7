/*
 * Turns a Uri into a CardItem through UriConverter.toModel; the scope argument is not used.
 */
package unnamed;

import android.net.Uri;

public final class UriLoader implements Transformer5<Uri, CardItem> {

    @Override
    public CardItem transform(Uri key, ConfigScope scope) {
      return UriConverter.toModel(key);
    }
}
