package unnamed;

import android.net.Uri;

import java.io.File;
import kotlin.coroutines.Continuation;

/**
 * Copies what a picked Uri holds into a new file of the app's temporary folder, so that a font
 * can be read from a path before it is imported.
 */
public final class UriToFileTask implements UseCase<Uri, File> {
    @Override
    public Object exec(Uri uri, Continuation<? super File> continuation) {
        File file = CacheDirs.INSTANCE.newUniqueFile();
        new TextFileWriter(file).write(uri);
        return file;
    }
}
