package unnamed;

import android.net.Uri;

import core.writer.util.file.FileType;
import java.io.File;
import kotlin.coroutines.Continuation;

// Copies the content of a URI into a cache file named by the MD5 hash of the URI
public final class UriCacheLoader implements UseCase<Uri, File> {
    @Override
    public Object exec(Uri image, Continuation<? super File> continuation) {
        byte[] bytes = image.toString().getBytes(Charsets.UTF_8);
        // The same URI string always gives the same file name, so loading a URI again reuses one
        // cache entry.
        String fileName = DigestExtensions.toHex(DigestExtensions.digest(bytes, "MD5")) + FileType.IMG.getExtension();
        File file = new File(PaperImageManager.cacheDir, fileName);
        FileUtils.ensureFile(file, false, 1, null);
        new TextFileWriter(file).write(image);
        return file;
    }
}
