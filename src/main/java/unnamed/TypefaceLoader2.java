package unnamed;

import android.graphics.Typeface;

public final class TypefaceLoader2 extends AbstractTypefaceLoader<LoadedFile, Typeface> {
    public TypefaceLoader2(TaskScope scope) {
        super(scope);
    }

    @Override
    public LoadRequest<Typeface> loadTypeface(LoadedFile input) {
        return input.load(getScope());
    }
}
