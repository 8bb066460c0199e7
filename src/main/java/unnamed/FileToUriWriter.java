/*
 * Copies a local file to a content Uri as a use case. exec takes the app-wide CoreApp instance,
 * opens an output stream on the ExportParams destination through the content resolver, and has an
 * AssetFile built from the source write into it. The stream is closed on both success and failure.
 * Checked exceptions escape unchanged through a generic cast. ExportParams is a value holder whose
 * equality and hash cover both fields.
 */
package unnamed;

import core.kit.CoreApp;
import android.net.Uri;

import androidx.annotation.NonNull;


import java.io.File;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileToUriWriter implements UseCase<FileToUriWriter.ExportParams, Unit>
{
    @Override
    public Object exec(final ExportParams params, final Continuation<? super Unit> continuation)
    {
        return FileToUriWriter.write(CoreApp.Companion.getInstance(), params);
    }

    private static Unit write(@NonNull CoreApp context, @NonNull ExportParams params)
    {
        try
        {
            // openOutputStream can return null. In that case nothing is written, a warning with
            // the params is logged, and null is returned instead of Unit.
            final OutputStream os = context.getContentResolver().openOutputStream(params.getDst());
            if (os != null)
            {
                try
                {
                    final AssetFile f = FileFactory.INSTANCE.newAssetFile(params.getSrc());
                    f.writeTo(os);
                }
                catch (Throwable e)
                {
                    // On a write failure, closeFinally closes the stream and adds any close error
                    // to e as suppressed, and then e is rethrown.
                    try
                    {
                        throw e;
                    }
                    finally
                    {
                        CloseableKt.closeFinally(os, e);
                    }
                }
                // On success the stream is closed with no cause, so a close error propagates
                // itself.
                CloseableKt.closeFinally(os, null);
                return Unit.INSTANCE;
            }
            Logs.warn("Failed to write, params ", params);
            return null;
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

    public final static class ExportParams
    {
        public final @NonNull File src;
        public final @NonNull Uri dst;

        public ExportParams(final @NonNull File src, final @NonNull Uri dst)
        {
            this.src = src;
            this.dst = dst;
        }

        public final @NonNull File getSrc()
        {
            return src;
        }

        public final @NonNull Uri getDst()
        {
            return dst;
        }

        @Override
        public String toString()
        {
            return "Params(src=" + src + ", dst=" + dst + ")";
        }

        @Override
        public boolean equals(Object other)
        {
            if (this == other) return true;
            if (!(other instanceof ExportParams)) return false;
            final ExportParams cast = (ExportParams) other;
            if (!Intrinsics.areEqual(src, cast.src)) return false;
            if (!Intrinsics.areEqual(dst, cast.dst)) return false;
            return true;
        }

        @Override
        public int hashCode()
        {
            // Standard 31-multiplier combination of the two field hashes, in step with equals over
            // src and dst.
            return src.hashCode() * 31 + dst.hashCode();
        }
    }
}
