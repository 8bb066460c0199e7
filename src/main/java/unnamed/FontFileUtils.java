/*
 * Helpers that turn font sources into read-only memory-mapped ByteBuffers. loadFontsFromUris maps
 * each distinct URI through the content resolver. loadFromResource copies a raw resource into a
 * uniquely named cache file, maps that file and deletes it. I/O failures come back as null or
 * false rather than as exceptions, so callers must check the results.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FontFileUtils {

    /**
     * Only specs with variation index 0 are loaded, and a URI listed more than once is mapped
     * once. A failed mapping still stores null under its URI, and that entry is not retried for
     * later duplicates.
     */
    public static Map<Uri, ByteBuffer> loadFontsFromUris(Context context, FontRequestUtils.FontSpec[] fonts, CancellationSignal cancellationSignal) {
        Map<Uri, ByteBuffer> out = new HashMap<>();
        for (FontRequestUtils.FontSpec font : fonts) {
            if (font.getVariationIndex() != 0) continue;
            Uri uri = font.getUri();
            if (!out.containsKey(uri)) {
                out.put(uri, mapUriToBuffer(context, cancellationSignal, uri));
            }
        }
        return Collections.unmodifiableMap(out);
    }

    /**
     * Truncates destination and copies the stream in 1 KB chunks until read returns -1. Returns
     * true only if the whole stream was copied. Disk writes are allowed on this thread for the
     * duration, and the previous StrictMode policy is restored in finally. The source stream is
     * left open.
     */
    public static boolean writeStreamToFile(File destination, InputStream source) {
        FileOutputStream output = null;
        boolean success = false;
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        try {
            output = new FileOutputStream(destination, false);
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = source.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
            success = true;
        } catch (IOException e) {
            e.getMessage();
        } finally {
            closeQuietly(output);
            StrictMode.setThreadPolicy(oldPolicy);
        }
        return success;
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) return null;
        // Process and thread ids keep concurrent callers apart, e.g. .font1234-5678-0; suffixes 0
        // to 99 are tried in turn, and null is returned if none can be created.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            File tempFile = new File(cacheDir, prefix + i);
            try {
                // createNewFile returns false when the name already exists, so the loop moves on
                // to the next suffix.
                if (tempFile.createNewFile()) return tempFile;
            } catch (IOException e) {
                // continue
            }
        }
        return null;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {}
        }
    }

    /**
     * Maps the whole content behind the URI read-only. A mapping stays valid after
     * try-with-resources closes the descriptor and stream. A null descriptor or an IOException
     * gives null.
     */
    public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", cancellationSignal)) {
            if (pfd == null) return null;
            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = fis.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The temp file is deleted in finally whether or not copying and mapping succeeded; a buffer
     * already mapped stays usable.
     */
    public static ByteBuffer loadFromResource(Context context, Resources resources, int resourceId) {
        File tempFile = createTempFontFile(context);
        if (tempFile == null) return null;
        try {
            if (!copyResourceToFile(tempFile, resources, resourceId)) return null;
            return mapFile(tempFile);
        } finally {
            tempFile.delete();
        }
    }

    public static ByteBuffer mapFile(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            FileChannel channel = fis.getChannel();
            long size = channel.size();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Closes the resource stream, which writeStreamToFile leaves open.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int resourceId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resourceId);
            return writeStreamToFile(file, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }
}
