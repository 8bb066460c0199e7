package unnamed;

import android.graphics.Typeface;

public final class DefaultTypefaceProvider extends LoadedFile {

    public DefaultTypefaceProvider() {
        // The name is read from the resources that are current at construction.
        super(LocaleResourceCache.getCurrentResources().getString(StringIds.defaultTypefaceName), (PlatformCipher) null, false);
    }

    @Override
    public Flow3<Typeface> getDefaultTypeface() {
        return Converter4.Companion.of(Typeface.DEFAULT);
    }
}
