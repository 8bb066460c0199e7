/*
 * Creates a Typeface for each FontSource key by having the key load itself in the scope held by
 * the base class.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.graphics.Typeface;

public final class FontTypefaceProvider
        extends CachingMap<FontSource, Typeface> {

    public FontTypefaceProvider(CoroutineScope scope) {
        super(scope);
        scope.getClass();
    }

    @Override
    public AsyncOperation<Typeface> create(FontSource key) {
        // Acts as a null check: a null key throws NullPointerException before loading.
        key.getClass();
        return key.load(getScope());
    }
}
