/*
 * Turns an incoming Intent into a text file on disk. exec finds a Uri in the intent, reads text
 * from the text extra or else from that Uri, picks a target file named after the Uri, and writes
 * the text there. Null or empty text raises EmptyTextException, and any failure, checked or not,
 * is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import core.writer.util.EmptyTextException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class IntentTextConverter implements UseCase<Intent, File> {

    @Override
    public Object exec(Intent intent, Continuation<? super File> continuation) {
        try {
            Uri uri = extractUri(intent);
            String text = readText(intent, uri);
            if (text == null || text.length() == 0) {
                throw new EmptyTextException();
            }
            File target = createTargetFile(uri);
            FileWriterFactory.instance.newTextWriter(target).write(text);
            return target;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks in three places in order: the intent data, the stream extra, then the first ClipData
     * item; returns null when all are absent or the clip has no items.
     */
    public final Uri extractUri(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            return data;
        }
        Uri param = IntentExtras.getParcelableExtra(intent, "android.intent.extra.STREAM", Uri.class);
        if (param != null) {
            return param;
        }
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            int count = clipData.getItemCount();
            if (count <= 0) {
                clipData = null;
            }
            if (clipData != null) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    return item.getUri();
                }
            }
        }
        return null;
    }

    public final String readText(Intent intent, Uri uri) throws FileNotFoundException {
        String text;
        // Inline text wins over the Uri, so an intent carrying both never opens the stream.
        String s = intent.getStringExtra("android.intent.extra.TEXT");
        if (s != null) {
            return s;
        }
        if (uri == null) {
            return null;
        }
        InputStream stream = CoreApp.Companion.getInstance().getContentResolver().openInputStream(uri);
        if (stream != null) {
            try {
                // Decoded as UTF-8 with an 8192-char buffer.
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
                text = TextStreamsKt.readText(reader);
            } catch (Throwable th) {
                // On failure the stream is closed with the error passed along, then the error
                // propagates.
                try {
                    throw th;
                } finally {
                    Closeables.closeAndSuppress(stream, th);
                }
            }
        } else {
            text = null;
        }
        // Reached only when reading succeeded or no stream was opened; the close happens with no
        // pending error.
        Closeables.closeAndSuppress(stream, null);
        return text;
    }

    /**
     * Uses the Uri path's base name plus the configured text extension inside the note directory;
     * falls back to the note store's findLatestFile when there is no path, the base name is empty,
     * or that file already exists.
     */
    public final File createTargetFile(Uri uri) {
        String path;
        String name = null;
        if (!(uri == null || (path = uri.getPath()) == null)) {
            name = FilesKt.getNameWithoutExtension(new File(path));
        }
        String baseName = name;
        if (baseName == null || baseName.length() == 0) {
            return NoteCacheStore.instance.createDirSource().findLatestFile();
        }
        String ext = MmkvConfigStore.getThrowValue().getTextExtMode().toString();
        String lowerExt = ext.toLowerCase(Locale.ROOT);
        lowerExt.getClass();
        String str = ".";
        // Example: a mode printing as TXT becomes txt, then .txt; a path a.txt.txt gives base name
        // a.txt, which already ends with .txt and is kept.
        if (!StringsKt.startsWith(lowerExt, str, false)) {
            lowerExt = str + lowerExt;
        }
        String fileName = baseName;
        if (!StringsKt.endsWith(fileName, lowerExt, false)) {
            fileName = fileName + lowerExt;
        }
        File file = new File(NoteCacheStore.instance.resolveNoteDir(), fileName);
        if (!file.exists()) {
            return file;
        }
        return NoteCacheStore.instance.createDirSource().findLatestFile();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
