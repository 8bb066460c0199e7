/*
 * Turns a share Intent into a text file. load first finds the shared Uri, then reads the text from
 * the EXTRA_TEXT extra or, failing that, from the Uri's content. It then writes the text to a file
 * in the note directory. The same Uri feeds createFileFor, which reuses the Uri's base name as the
 * file name when it can. Null or empty text aborts with EmptyTextException before any file is
 * chosen or written.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.writer.util.EmptyTextException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Locale;
import kotlin.coroutines.Continuation;
import kotlin.text.Charsets;

public final class ShareIntentFileLoader implements UseCase<Intent, File> {

    public final Uri getSharedUri(Intent intent) {
        // Lookup order is the data Uri, then the EXTRA_STREAM extra, then the first ClipData item;
        // the first non-null one wins, and null is returned when all are absent.
        Uri uri = intent.getData();
        if (uri == null) {
            uri = PendingIntentKt.getParcelableExtraCompat(
                    intent,
                    "android.intent.extra.STREAM",
                    Uri.class
            );
            if (uri == null) {
                ClipData clip = intent.getClipData();
                if (clip != null && clip.getItemCount() > 0) {
                    ClipData.Item item = clip.getItemAt(0);
                    if (item != null) {
                        uri = item.getUri();
                    }
                }
            }
        }
        return uri;
    }

    public final String readSharedText(Intent intent, Uri uri) throws FileNotFoundException {
        // The text extra takes priority, so the Uri is opened only when no text extra exists.
        String text = intent.getStringExtra("android.intent.extra.TEXT");
        if (text != null) {
            return text;
        }

        if (uri == null) {
            return null;
        }

        InputStream pfd = CoreApp.Companion.getInstance()
                .getContentResolver()
                .openInputStream(uri);
        String result;
        if (pfd != null) {
            try {
                Reader reader = new InputStreamReader(pfd, Charsets.UTF_8);
                // Reads the whole content as UTF-8 through an 8192-character buffer.
                result = TextReadersKt.readText(new BufferedReader(reader, 8192));
            } catch (Throwable e) {
                // On failure the stream is closed with the error attached, and the original
                // Throwable then propagates to the caller.
                try {
                    throw e;
                } finally {
                    StreamCloser.closeFinally(pfd, e);
                }
            }
        } else {
            result = null;
        }
        // Reached only after a successful read or when no stream was opened; it closes with no
        // pending error.
        StreamCloser.closeFinally(pfd, null);
        return result;
    }

    @Nullable
    @Override
    public Object load(@NonNull Intent intent,
                                        @NonNull Continuation<? super File> cont) {
        try {
            Uri uri = getSharedUri(intent);
            String text = readSharedText(intent, uri);
            // Both null and "" count as empty, while whitespace-only text is still written.
            if (text == null || text.length() == 0) {
                throw new EmptyTextException();
            }
            // The target file is chosen only after the text is read, so a failed read never leads
            // to a file being created.
            File file = createFileFor(uri);
            FileFactory.instance
                    .newBinarySink(file)
                    .writeText(text);
            return file;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final File createFileFor(Uri uri) {
        String path = (uri == null)
                ? null
                : uri.getPath();
        String name = (path == null)
                ? null
                : PathUtils2.getBaseName(path);
        File file = null;
        if (name != null && name.length() != 0) {
            // The extension comes from the configured text extension mode, lowercased, with a dot
            // added if it has none; with base name "note" and mode "TXT", lowerExt "txt" becomes
            // ".txt" and the name becomes "note.txt", while "note.txt" stays as it is.
            String lowerExt = MmkvConfigStore
                    .getThrowValue()
                    .getTextExtMode()
                    .toString()
                    .toLowerCase(Locale.ROOT);
            String dotExtension = StringDecoder.startsWith(lowerExt, ".", false, 2, null)
                    ? lowerExt
                    : "." + lowerExt;
            String fileName = StringDecoder.endsWith(name, dotExtension, false, 2, null)
                    ? name
                    : (name + dotExtension);
            File candidate = new File(NoteCacheStore.instance.resolveNoteDir(), fileName);
            // An existing file with that name is not reused; file stays null, and the fallback
            // below creates a new file instead.
            if (!candidate.exists()) {
                file = candidate;
            }
        }
        // The fallback also applies when the Uri, its path or its base name is null or empty.
        return (file == null)
                ? NoteCacheStore.instance.createDirSource().createFile()
                : file;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
