/*
 * Describes a typeface by key, variant and italic flag; subclasses supply the loader, and load
 * wraps it as a lazy task run on the main dispatcher within the given scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.graphics.Typeface;
import kotlin.Unit;

public abstract class FontSource {
    public final String key;
    public final String variant;
    public final boolean italic;

    public final String getKey() {
        return this.key;
    }

    public final String getVariant() {
        return this.variant;
    }

    public final boolean isItalic() {
        return this.italic;
    }

    public abstract UseCase<Unit, Typeface> getLoader();

    public final AsyncOperation<Typeface> load(CoroutineScope context) {
        return TaskExtKt.asLazyTask(this.getLoader(), context, DispatcherHolder.getMainDispatcher());
    }

    @Override
    public String toString() {
        // Class.toString gives "class " plus the full name, so a key of "body" yields that text
        // followed by "_body".
        return this.getClass().toString() + "_" + this.key;
    }

    public FontSource(String key, String variant, boolean italic) {
        super();
        this.key = key;
        this.variant = variant;
        this.italic = italic;
    }
}
