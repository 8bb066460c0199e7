package unnamed;

import android.graphics.Typeface;

/**
 * Default {@link FontSource} implementation that relies on {@link Typeface#DEFAULT}.
 */
public final class DefaultFontProvider extends FontSource
{
    public DefaultFontProvider()
    {
        // The name is read from a string resource once, at construction.
        super(StringProvider.getInstance().getString(StringIds.defaultFontName), null, false);
    }

    @Override
    public ConstantSuspendFunction<Typeface> getLoader()
    {
        // The loader yields Typeface.DEFAULT directly, so nothing is loaded.
        return UseCase.DEFAULT.create(Typeface.DEFAULT);
    }
}
