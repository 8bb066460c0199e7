package unnamed;

import android.net.Uri;

import java.io.File;
import kotlin.coroutines.Continuation;

// Copies the content of a URI into a cache file named by the MD5 hash of the URI
public final class UriCacheLoader implements UseCase<Uri, File> {
    @Override
    public Object exec(Uri image, Continuation<? super File> continuation) {
        String string = image.toString();
        byte[] bytes = string.getBytes(Charsets.UTF_8);
        // The same URI string always gives the same file name, so loading a URI again reuses one
        // cache entry.
        String fileName = DigestUtil.toHex(DigestUtil.digest(bytes, "MD5")) + FileFormat.IMG.getExtension();
        File file = new File(PaperImageManager.cacheDir, fileName);
        FileUtils2.ensureFile(file, false, 1, null);
        AbstractBinarySink abstractByteSink = FileFactory.INSTANCE.newBinarySink(file);
        abstractByteSink.writeFrom(image);
        return file;
    }
}
