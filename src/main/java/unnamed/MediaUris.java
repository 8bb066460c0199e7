/*
 * MediaUris holds helpers for content URIs. They derive a file name that is valid on disk, open
 * output streams through the app's content resolver, make an encoded URI string easier to read,
 * and take or look up persisted URI permissions. The permission helpers swallow exceptions and
 * return null instead.
 */
package unnamed;

import android.app.Application;
import android.content.UriPermission;
import android.net.Uri;

import core.kit.CoreApp;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

public final class MediaUris {

    /**
     * Order matters: extractSafeName removes only the first prefix that matches.
     */
    public static final String[] VOLUME_PREFIXES = {"image:", "video:", "audio:", "download:", "primary:"};

    // Last path part without its volume prefix and without characters that file names may not contain.
    public static final String extractSafeName(Uri receiver) {
        String lastPathSegment = receiver.getLastPathSegment();
        // Keeps the text after the last separator, or the whole segment if it has none.
        String name = lastPathSegment != null ? StringsKt.substringAfterLast(lastPathSegment, File.separator, lastPathSegment) : null;

        // When the last segment is missing or empty, the full path is used instead.
        if (name == null || name.length() == 0) {
            String path = receiver.getPath();
            name = path != null ? StringsKt.substringAfterLast(path, File.separator, path) : null;
        }
        if (name == null || name.length() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        String matchedPrefix = "";
        for (String prefix : VOLUME_PREFIXES) {
            // Matching ignores case, so "IMAGE:" is removed as well.
            if (StringsKt.startsWith(name, prefix, true)) {
                matchedPrefix = prefix;
                break;
            }
        }
        int i = matchedPrefix.length();

        int nameLength = name.length();

        while (i < nameLength) {
            char ch = name.charAt(i);
            // Example: "image:12:3?" loses its prefix to give "12:3?", then ':' and '?' are
            // dropped to give "123".
            if (!StringsKt.contains("\\/:*?\"<>|", ch, false)) {
                builder.append(ch);
            }
            i++;
        }

        String clean = null;
        // If every character was removed, the result is null rather than an empty name.
        if (builder.length() != 0) {
            clean = builder.toString();
        }
        return clean;
    }

    public static final OutputStream openOutputStream2(Uri uri, String mode) throws FileNotFoundException {
        // Uses the application-wide resolver, not a caller-supplied context.
        return CoreApp.Companion.getInstance().getContentResolver().openOutputStream(uri, mode);
    }

    
    /**
     * Finds the first persisted grant whose URI equals uri; if none matches or the resolver call
     * throws, the result is null.
     */
    public static final UriPermission findPersistedPermission(Application app, Uri uri) {


        try {
            Iterable<UriPermission> persistedUriPermissions = app.getContentResolver().getPersistedUriPermissions();

            for (Object permission : persistedUriPermissions) {
                if (Objects2.areEqual(((UriPermission) permission).getUri(), uri)) {
                    return (UriPermission) permission;
                }
            }
            return null;

        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Bit 0 of mask means the mode was omitted, and then "w" is used; obj is ignored.
     */
    public static OutputStream openOutputStream(Uri uri, String mode, int mask, Object obj) throws FileNotFoundException {
        // Example: mask 1 opens with "w" whatever mode was passed; mask 0 uses mode as given.
        if ((mask & 1) != 0) {
            mode = "w";
        }
        return openOutputStream2(uri, mode);
    }

    
    public static final String toReadablePath(Uri receiver) {
        String uri = receiver.toString();

        // Decodes only the upper-case escapes for ':' and '/'; other escapes and "%3a" stay as
        // they are.
        return StringsKt.replace(StringsKt.replace(uri, "%3A", ":", false), "%2F", "/", false);
    }

    
    public static final UriPermission takePermission(Application app, Uri uri, int flags) {
        try {
            // A failed take is ignored, so a null result from the lookup means no grant was
            // persisted.
            app.getContentResolver().takePersistableUriPermission(uri, flags);
        } catch (Exception ignored) {
        }
        return findPersistedPermission(app, uri);
    }

    public static final String[] getVolumePrefixes() {
        // Returns the array itself, so a caller that changes it also changes prefix removal.
        return VOLUME_PREFIXES;
    }
}
