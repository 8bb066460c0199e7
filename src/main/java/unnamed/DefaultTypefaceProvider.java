/*
 * A loaded-file entry named by the default-typeface string resource; its converter ignores its
 * input and always yields the system default typeface.
 */
package unnamed;

import android.graphics.Typeface;

public final class DefaultTypefaceProvider extends LoadedFile {

    public DefaultTypefaceProvider() {
        super(LocaleResourceCache.getCurrentResources().getString(StringIds.defaultTypefaceName), (String) null, false);
    }

    @Override
    public Converter4<kotlin.Unit, Typeface> createConverter() {
        return unit -> Typeface.DEFAULT;
    }
}
