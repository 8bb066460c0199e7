/*
 * Builds a ConvertData record for a file. The record holds the modification time, the file, the
 * root and metadata URI from the book lookup, the name without extension, and the whole text read
 * with the configured default charset. The method never suspends and returns the value directly.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;

public final class FileInfoMapper implements UseCase<File, ConvertData> {
    @Override
    public Object exec(File file, Continuation<? super ConvertData> continuation) {

        final FileRef ref = BookLoader.INSTANCE.getBookByName(file);
        // If no ref is found or it has no metadata file, the root and metadata fields stay null.
        final File metaFile = ref != null ? ref.getMetaFile() : null;
        final Uri metaData = metaFile != null ? Uri.fromFile(metaFile) : null;
        final String displayName = kotlin.io.FilesKt.getNameWithoutExtension(file);
        final long lastModified = file.lastModified();
        final Charset charset = MmkvConfigStore.getImportValue().getDefaultCharset();
        final String content = new FileTextReader(file).withCharset(charset).readText();

        return new ConvertData(
                lastModified,
                file,
                ref != null ? ref.getRoot() : null,
                metaData,
                displayName,
                content
        );
    }
}
