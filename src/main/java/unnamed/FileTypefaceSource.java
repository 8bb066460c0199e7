/*
 * Supplies a Typeface read from a font file, passing the file's name, its canonical path and the
 * autoRefresh flag up to FontSource. The loader reads the file again on every execute call and
 * never suspends, so it returns the Typeface directly.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class FileTypefaceSource extends FontSource {
    public final File file;

    public FileTypefaceSource(File file, boolean autoRefresh) {
        super(
                FileUtils3.nameOf(file),
                FileUtils2.canonicalPath(file),
                autoRefresh
        );
        this.file = file;
    }

    @Override
    public UseCase<Unit, Typeface> getLoader() {
        return new UseCase<Unit, Typeface>() {
            @Override
            public Object execute(Unit unit, Continuation<? super Typeface> continuation) {
                Typeface typeface = Typeface.createFromFile(FileTypefaceSource.this.getFile());
                return typeface;
            }
        };
    }

    public final File getFile() {
        return this.file;
    }
}
