package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

/**
 * Function reference to FileBrowser.onRenamed(File, File), returning Unit.
 */
public final class RenameHandler extends FunctionReference implements Function2 {
    /**
     * Arity 2 bound to the given receiver, which must be a FileBrowser or invoke throws
     * ClassCastException.
     */
    public RenameHandler(Object o) {
        super(2, o,
                FileBrowserActivity.FileBrowser.class,
                "onRenamed",
                "onRenamed(Ljava/io/File;Ljava/io/File;)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        onRenamed((File) p1, (File) p2);
        return Unit.INSTANCE;
    }

    public final void onRenamed(File file, File file1) {
        file.getClass();
        file1.getClass();
        FileBrowserActivity.FileBrowser.dispatchRenamed(
                (FileBrowserActivity.FileBrowser) receiver,
                file, file1);
    }

}
