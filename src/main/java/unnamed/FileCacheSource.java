/*
 * Content source backed by a file on disk, tagged with a URL and an etag. openStream opens the
 * file only when it exists as a regular file. readGzipped pulls that stream through gzip into
 * memory, and getMetadata wraps the compressed bytes with the URL as the name. A missing file or a
 * read error becomes null at each step rather than an exception.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public class FileCacheSource implements ContentSource {

    public final String url;
    public final String etag;
    public final File file;

    public FileCacheSource(String url, String etag, File file) {
        this.url = url;
        this.etag = etag;
        this.file = file;
    }

    private byte[] readGzipped() {
        try (InputStream open = openStream();
             ByteArrayOutputStream os = new ByteArrayOutputStream();
             GZIPOutputStream gzipOs = new GZIPOutputStream(os)) {
        // Try-with-resources still closes the byte and gzip streams when this early return is
        // taken.
        if (open == null) return null;
            byte[] buf = new byte[8192];
            int bytesRead;
            while ((bytesRead = open.read(buf)) > 0) {
                gzipOs.write(buf, 0, bytesRead);
            }
            // finish writes the gzip trailer into os before toByteArray reads it; without it the
            // returned bytes would be cut short.
            gzipOs.finish();
            return os.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Payload.Files.Metadata getMetadata() {
        byte[] bytes = readGzipped();
        if (bytes != null) {
            return Payload.Files.Metadata.builder()
                    .setContents(bytes)
                    .setName(url)
                    .build();
        }
        return null;
    }

    @Override
    public String getName() {
        return etag;
    }

    @Override
    public InputStream openStream() {
        if (file.exists() && file.isFile()) {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
