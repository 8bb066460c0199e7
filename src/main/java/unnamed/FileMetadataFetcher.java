/*
 * Gathers a file's matching book file, cover URI, display name, modification time and full text
 * into one ConvertData result, reading the text with the charset taken from the preference handle.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.nio.charset.Charset;

public final class FileMetadataFetcher implements Task2<File, ConvertData> {

    @Override
    public Object fetch(File file, ResumeCallback<? super ConvertData> cont) {
        Book book = BookLoader.INSTANCE.findBook(file);
        Uri coverUri = null;
        File coverFile;
        // coverUri stays null when no book matches the file or the matched book has no cover file.
        if (book != null && (coverFile = book.getCoverFile()) != null) {
            coverUri = Uri.fromFile(coverFile);
        }

        // load meta-data
        String title = FileUtils2.getDisplayName(file);
        long timestamp = file.lastModified();
        Charset charset = PreferenceHolder.getExtra().getHandle().createHandle();
        String content = FileReaders.INSTANCE.newAssetFile(file).withCharset(charset).readText();
        // The book file argument is null when no book matched.
        return new ConvertData(timestamp, file, book == null ? null : book.getBookFile(), coverUri, title, content);
    }
}
