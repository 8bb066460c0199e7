/*
 * Reads a whole asset file, named by the use case input, as UTF-8 text from the assets of the
 * app-wide CoreApp instance and returns it as the result. The read runs synchronously inside exec,
 * and the continuation is not used. Any failure, including a checked IOException, is rethrown
 * unchanged through a generic cast, so no throws clause is needed.
 */
package unnamed;

import kotlin.io.TextStreamsKt;
import core.kit.CoreApp;
import androidx.annotation.NonNull;


import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import kotlin.coroutines.Continuation;

public final class AssetTextLoader implements UseCase<String, String>
{
    @Override
    public Object exec(final String filename, final Continuation<? super String> continuation)
    {
        return AssetTextLoader.readAsset(CoreApp.Companion.getInstance(), filename);
    }

    private static String readAsset(@NonNull CoreApp context, @NonNull String filename)
    {
        try
        {
            // try-with-resources closes the asset stream whether or not readText throws.
            try (final InputStream is = context.getAssets().open(filename))
            {
                final Charset charset = Charsets.UTF_8;
                return TextStreamsKt.readText(new InputStreamReader(is, charset));
            }
        }
        catch (Throwable e)
        {
            throw rethrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
